/*
 * Shows a bottom sheet listing only the translation history entries marked favorite, with delete,
 * share and favorite actions on each row. The view model's history LiveData is mapped through a
 * filter on isFav, so the sheet refreshes whenever the history changes. Row callbacks write back
 * through the same view model.
 */
package com.alvolor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alvolor.R
import com.alvolor.adapter.HistoryAdapter
import com.alvolor.databinding.TrFavListDialogBinding
import com.alvolor.fragments.home.TranslateViewModel
import com.alvolor.repo.TranslateHistory
import sharing.ShareUtils

internal class FavListFragment : BottomSheetDialogFragment() {

    lateinit var binding: TrFavListDialogBinding
    lateinit var viewModel: TranslateViewModel
    private var lastList: List<TranslateHistory>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ResultBottomSheetDialogStyle)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the model to this fragment, so the sheet gets its own
        // TranslateViewModel instance rather than the activity's.
        viewModel = ViewModelProvider(this).get(TranslateViewModel::class.java)
        binding = TrFavListDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val favAdapter = HistoryAdapter()
        // Observed with viewLifecycleOwner, so updates stop when the sheet's view is destroyed. An
        // empty filtered list hides the RecyclerView and shows the no-favorites text.
        viewModel.historyList.map { list -> list.filter { it.isFav } }.observe(viewLifecycleOwner, {
            favAdapter.setData(it)
            binding.rvFav.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            binding.txtNoFav.visibility =if (it.isEmpty()) View.VISIBLE else View.GONE
        })
        binding.rvFav.adapter = favAdapter
        favAdapter.setClickListener(object : HistoryAdapter.ClickListener {
            override fun onDelete(history: TranslateHistory) {
                viewModel.delete(history)
            }

            override fun onShare(history: TranslateHistory) {
                ShareUtils.share(activity, history.targetText)
            }

            override fun onFavorite(history: TranslateHistory) {
                // The entry is handed to updateFav; if that clears isFav, the row drops out of
                // this list on the next history update.
                viewModel.updateFav(history)
            }

        })

    }
}
