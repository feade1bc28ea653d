/*
 * Supplies ViewPager pages, one per TranslateItem in wordList, each inflated from a data-bound
 * layout that shows the item and wires favorite, speak and show-translate buttons. setData swaps
 * in a new list and asks the pager to rebuild. instantiateItem adds the page root to the container
 * and returns that same view as the page key, which isViewFromObject and destroyItem rely on.
 * Meaning visibility lives in the shared CopyDialogPrefs, so toggling on one page changes the
 * stored value that later pages read, while pages already shown keep their state until recreated.
 */
package com.alvolor.lock_screen.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.alvolor.R
import com.alvolor.databinding.TrItemLsBinding
import model.TranslateItem
import dialogprefs.CopyDialogPrefs
import z8.SpeechUtils

class LSPageAdapter(
    private val activity: Activity,
    val addFav: (TranslateItem) -> Unit
) : PagerAdapter() {

    val pref = CopyDialogPrefs[activity]
    var wordList: ArrayList<TranslateItem> = ArrayList()

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Pages are keyed by their root view, the object instantiateItem returns, so an identity
        // check is enough.
        return view === `object`
    }

    override fun getCount() = wordList.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = TrItemLsBinding.inflate(LayoutInflater.from(container.context))
        val item = wordList[position]

        binding.meaning.isSelected = true
        binding.sentence.isSelected = true

        binding.model = item
        // Applies the model values now so the views are filled before the root is added to the
        // pager.
        binding.executePendingBindings()

        container.addView(binding.root)

        val resId = if (item.isFavorite()) R.drawable.tr_ic_fav_result
        else R.drawable.tr_ic_fav_passive

        binding.btnFav.setImageResource(resId)

        binding.meaning.visibility = pref.getMeaningVisibility()

        updateShowTranslateBtn(binding)

        binding.btnFav.setOnClickListener {
            // addFav runs before the flag flips, so the callback sees the item's previous favorite
            // state; the icon is then redrawn from the new state.
            addFav(item)
            item.setFavorite(!item.isFavorite())
            val iconId = if (item.isFavorite()) R.drawable.tr_ic_fav_result
            else R.drawable.tr_ic_fav_passive
            binding.btnFav.setImageResource(iconId)
        }

        binding.btnSpeak.setOnClickListener {
            SpeechUtils.speak(activity, item.getText())
        }

        binding.showTranslate.setOnClickListener {
            // Toggles the stored preference, then reads it back so this page's meaning and icon
            // match it.
            pref.toggleMeaningVisibility()
            binding.meaning.visibility = pref.getMeaningVisibility()
            updateShowTranslateBtn(binding)
        }

        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(wordList: ArrayList<TranslateItem>) {
        // The adapter keeps the caller's list itself, not a copy, so later changes to that list
        // need another notifyDataSetChanged.
        this.wordList = wordList
        notifyDataSetChanged()
    }

    private fun updateShowTranslateBtn(binding: TrItemLsBinding) {
        val icon = if (pref.getMeaningVisibility() == View.VISIBLE) {
            R.drawable.tr_ic_translate_active_result
        } else {
            R.drawable.tr_ic_translate_passive_result
        }
        binding.showTranslate.setImageResource(icon)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because instantiateItem returned the root view as the page object.
        container.removeView(`object` as View)
    }

    companion object {

        @BindingAdapter("loadFile")
        @JvmStatic
        fun loadFile(imageView: ImageView, file: String?) {
            // Entry point for the loadFile binding attribute; it hands the work to the extension
            // below.
            imageView.loadImage(file)
        }

        @BindingAdapter("loadFile")
        fun ImageView.loadImage(file: String?) {
            // DataBindingAdapter
            Glide.with(this.context)
                .load(file)
                .placeholder(R.drawable.tr_sunrise)
                .into(this)
        }

    }
}
