/*
 * Shows the stored entries of one category, taken from the navigation arguments, in a
 * RecyclerView. A Room live query reruns the DAO lookup each time category_table changes and hands
 * every result to a FavoritesObserver bound to the view lifecycle, so delivery stops once the view
 * is destroyed. Item taps and the back button go to separate callback objects that hold this
 * fragment.
 */
package com.ixmevel.ui.favorite

import adapters.FavoriteAdapter
import adapters.FavoriteDiff

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import callback.ItemClickCallback

import com.ixmevel.R
import com.ixmevel.repo.db.CategoryDao
import com.ixmevel.repo.db.PhraseHelper
import com.ixmevel.ui.BaseFragment

import databinding.PhFragmentFavoriteBinding

import favorite.ButtonClickListener
import favorite.FavoritesObserver
import favorite.FavoriteFragmentArgs

import java.util.concurrent.Callable

class FavoriteFragment : BaseFragment<PhFragmentFavoriteBinding, FavoriteViewModel>(R.layout.ph_fragment_favorite) {

    private val args: FavoriteFragmentArgs by navArgs()
    /**
     * Lateinit and assigned in onViewCreated, so reading it before then throws.
     */
    lateinit var adapter: FavoriteAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = FavoriteAdapter(FavoriteDiff)
        val category = args.category
        val helper: PhraseHelper = favoriteViewModel.phraseHelper
        // Taking the database from the DAO itself means the invalidation tracker watches the same
        // database the query reads.
        val dao: CategoryDao = helper.dao
        // live query on category_table for the selected category
        dao.database.invalidationTracker
            .createLiveData(arrayOf("category_table"), Callable { dao.getCategories(category) })
            .observe(viewLifecycleOwner, Observer(FavoritesObserver(this@FavoriteFragment, 0)))

        binding.rvFavorites.adapter = adapter
        adapter.onItemClick = ItemClickCallback(this@FavoriteFragment, 6)
        binding.btnBack.setOnClickListener(ButtonClickListener(this@FavoriteFragment, 0))
    }

}
