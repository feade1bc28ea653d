/*
 * Data-binding adapters for the language-selection screen. Clicks on the swap and continue views
 * are routed into SelectLangViewModel and into navigation. The continue click waits for the
 * activity's interstitial and then navigates to translation with both chosen languages, but only
 * when both are set. The list of languages is pushed into the RecyclerView's existing adapter.
 */
package com.rallelix.helper

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.rallelix.R
import com.rallelix.SpeechMainActivity
import com.rallelix.model.LangModel
import com.rallelix.ui.selectlang.SelectLangAdapter
import com.rallelix.ui.selectlang.SelectLangFragmentDirections
import com.rallelix.ui.selectlang.SelectLangViewModel

object BindingAdapters {
    /**
     * Lives in a singleton object, so it is shared by every bound swap button; each click flips it
     * so the target angle alternates between 180 and -180.
     */
    private var rotated: Boolean = false
    @BindingAdapter("app:animateAndSetText")
    @JvmStatic
    fun setAnimatedText(textView: TextView, text: String?) {
        text?.let {
            textView.fadeIn()
            textView.text = it
        }

    }

    @BindingAdapter("app:animateAndClick")
    @JvmStatic
    fun bindSwapClick(relativeLayout: RelativeLayout, viewModel: SelectLangViewModel) {
        relativeLayout.setOnClickListener {
            viewModel.changeLanguages()
            rotated = !rotated
            relativeLayout.rotateView(if (rotated) 180f else -180f)
        }
    }

    @BindingAdapter("app:setLangData")
    @JvmStatic
    fun setLangData(recyclerView: RecyclerView, list: List<LangModel>?) {
        // Null lists are ignored, and the RecyclerView must already hold a SelectLangAdapter or
        // the cast throws.
        list?.let { (recyclerView.adapter as SelectLangAdapter).submitList(it) }
    }

    @BindingAdapter(value = ["speechMainActivity", "selectLangViewModel"], requireAll = false)
    @JvmStatic
    fun RelativeLayout.navigateToTranslateFragment(
        speechMainActivity: SpeechMainActivity,
        selectLangViewModel: SelectLangViewModel
    ) {
        setOnClickListener {
            speechMainActivity.showInters(Runnable {
                val firstLang = selectLangViewModel.firstSelectedLang.value
                val secondLang = selectLangViewModel.secondSelectedLang.value

                // A missing language cancels navigation silently.
                if (firstLang != null && secondLang != null) {
                    this@navigateToTranslateFragment.findNavController().currentDestination?.apply {
                        // This runs after the interstitial, possibly once the user has moved on,
                        // so the destination is checked again; the action only exists from
                        // selectLangFragment.
                        if (id == R.id.selectLangFragment) {
                            val dir = SelectLangFragmentDirections.actionSelectLangFragmentToTranslateFragment(
                                firstLang,
                                secondLang
                            )
                            this@navigateToTranslateFragment.findNavController().navigate(dir)
                        }
                    }
                }
            })
        }
    }
}
