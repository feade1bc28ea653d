/*
 * Drives the phrase screen: the view model's category list, source and target languages and mode
 * are each observed through observer objects holding this fragment. Taps land in onClick, which
 * stops any speech and then opens the country dialog, switches mode, swaps languages or navigates.
 * A chosen country returns through onCountrySelected, which uses lastClickedId to pick the side.
 * applySourceLanguage refills both adapters from the shared fields, and openCategoryWithAd lets a
 * category open at once or only after an interstitial.
 */
package com.ixmevel.ui.phrase

import adapters.CategoryAdapter

import ads.UnlockCallback

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import com.github.lanvotor.module.ConfigurationWithAds
import com.ixmevel.PhraseActivity
import com.ixmevel.PhraseConfigure
import com.ixmevel.R
import com.ixmevel.model.Category
import com.ixmevel.model.Country
import com.ixmevel.model.Favorite
import com.ixmevel.model.Phrase
import com.ixmevel.ui.BaseFragment
import com.ixmevel.ui.dialogs.DialogCountry

import databinding.PhFragmentPhraseBinding

import favorite.ButtonClickListener


import phraseadapter.PhraseAdapter

import java.util.Locale

import voice.VoiceManager as SpeechHelper

class PhraseFragment : BaseFragment<PhFragmentPhraseBinding, PhraseViewModel>(R.layout.ph_fragment_phrase), View.OnClickListener {

    lateinit var phraseAdapter: PhraseAdapter
    lateinit var categoryAdapter: CategoryAdapter
    /**
     * Null until a language is set; the item click handler falls back to "en" while these are
     * null.
     */
    var sourceCountry: Country? = null
    var targetCountry: Country? = null
    /**
     * While empty, applySourceLanguage returns without touching either adapter.
     */
    var categories: List<Category> = ArrayList()
    /**
     * Id of the last language bar tapped; onCountrySelected treats llTrgLng as the target and any
     * other id, including the initial 0, as the source.
     */
    var lastClickedId = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val configure: PhraseConfigure? = (activity as PhraseActivity).configure
        val homeTitle = configure?.getHomeTitle()
        // The configure title is a string resource id; with no configure or no title, the bothWays
        // string is shown.
        binding.tvTitle.text = if (homeTitle != null) getString(homeTitle) else getString(R.string.bothWays)

        //// get data ////
        val mode = activity?.intent?.getStringExtra("mode")
        val loadCategory: String? = activity?.intent?.getStringExtra("category")
        // A missing or empty intent mode leaves the view model's current mode as it is.
        if (!mode.isNullOrEmpty()) { viewModel.mode.value = mode }
        viewModel.checkPhrasesFromApi()
        // The intent's category, which may be null, is handed to the observer of the category
        // list.
        viewModel.categoryList.observe(viewLifecycleOwner, Observer(CategoriesObserver(this@PhraseFragment, loadCategory)))

        //// update language views: ////
        viewModel.sourceLanguage.observe(viewLifecycleOwner, Observer(PhraseObserver(this@PhraseFragment, 0)))
        viewModel.targetLanguage.observe(viewLifecycleOwner, Observer(PhraseObserver(this@PhraseFragment, 1)))
        ////
        binding.llChangePhraseMode.setOnClickListener(this@PhraseFragment)
        binding.btnBack.setOnClickListener(this@PhraseFragment)
        binding.languageBar.llSrcLng.setOnClickListener(this@PhraseFragment)
        binding.languageBar.llTrgLng.setOnClickListener(this@PhraseFragment)
        binding.languageBar.llSwap.setOnClickListener(this@PhraseFragment)
        binding.tvBothWays.setOnClickListener(this@PhraseFragment)
        binding.tvSrcToTarget.setOnClickListener(this@PhraseFragment)
        // The second call replaces the first listener, so taps on phraseModeView reach only the
        // ButtonClickListener, not onClick.
        binding.phraseModeView.run { setOnClickListener(this@PhraseFragment); setOnClickListener(ButtonClickListener(this@PhraseFragment, 24)) }
        ///
        categoryAdapter = CategoryAdapter(this@PhraseFragment); phraseAdapter = PhraseAdapter(); with(phraseAdapter) { phrases = arrayListOf() }
        binding.rvCategories.adapter = categoryAdapter
        binding.rvPhrases.adapter = phraseAdapter
        // A tap reads the translation aloud; a tap on the mark adds the phrase to the favorites of
        // the list shown, or takes it out.
        phraseAdapter.onItemClick = { phrase, onMark ->
            val src = sourceCountry?.lng ?: "en"; val target = targetCountry?.lng ?: "en"
            val srcText = phrase.phraseMap[src].orEmpty(); val targetText = phrase.phraseMap[target].orEmpty()
            if (onMark) viewModel.addOrRemoveFav(viewModel.selectedMode, Favorite(srcText, targetText, src, target))
            else SpeechHelper.speak(requireContext(), targetText, Locale(target))
        }
        viewModel.mode.observe(viewLifecycleOwner, Observer(PhraseObserver(this@PhraseFragment, 2)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The safe call skips the stop while tts is null.
        SpeechHelper.tts?.stop()
    }

    fun onCountrySelected(country: Country?) { SpeechHelper.tts?.stop()
        // For example, after a tap on llSrcLng the chosen country replaces sourceCountry; a null
        // country clears that side.
        if (lastClickedId == R.id.llTrgLng) targetCountry = country else sourceCountry = country
        // Both countries are passed though only one changed; the progress bar shown next is hidden
        // only when applySourceLanguage reaches its end.
        viewModel.updateSrcLng(sourceCountry, targetCountry)
        binding.mProgress.visibility = View.VISIBLE
        showInterstitial()
    }

    fun applySourceLanguage(c: Country?) {
        if (categories.isEmpty() || c == null) return
        val currentList = viewModel.mode.value ?: ""
        // When the adapter's mode differs from the current one, the selection resets to 0;
        // switching from allPhrases to allWords with position 4 selected shows position 0.
        categoryAdapter.run { this.categories = this@PhraseFragment.categories; srcLng = c.lng; if (mode != currentList) { selectedPosition = 0; mode = currentList }; notifyDataSetChanged() }
        // selectedPosition must lie inside the adapter's categories, or this index throws.
        val category = categoryAdapter.categories[categoryAdapter.selectedPosition]
        testViewModel.selectedCategory.value = category.category
        val selected = categories.firstOrNull { category.category == it.category }
        // The adapter's list is this same categories list, so the lookup finds a match for the !!;
        // with duplicate names the first one wins.
        val phrases = selected!!.phrases
        phraseAdapter.sourceLng = sourceCountry?.lng
        phraseAdapter.targetLng = targetCountry?.lng
        // The cast requires the phrases to be an ArrayList at run time.
        phraseAdapter.phrases = phrases as ArrayList<Phrase>
        phraseAdapter.notifyDataSetChanged()
        binding.mProgress.visibility = View.GONE
    }

    /**
     * A position opens at once while the counter is at least position + 1. For example, a counter
     * of 3 lets positions 0 to 2 through, and position 3 opens after configure's interstitial.
     * Modes other than allPhrases and allWords do nothing.
     */
    fun openCategoryWithAd(category: Category, position: Int) { SpeechHelper.tts?.stop()
        val activity = activity as? PhraseActivity ?: return
        val currentList = viewModel.mode.value ?: ""
        // Selecting and redrawing sit in one lambda so the same step runs either now or later from
        // UnlockCallback.
        val displayResult = { categoryAdapter.selectedPosition = position; applySourceLanguage(sourceCountry) }
        if (currentList == "allPhrases") {
            if (UnlockCallback.freePhraseCategories >= position + 1) {
                displayResult.invoke()
                return
            }
            val configure: ConfigurationWithAds? = activity.configure
            // Without a configure the category opens at once; no return follows, but the allWords
            // check below cannot match.
            if (configure != null) configure.showInterstitial(UnlockCallback(position, displayResult, 0)) else displayResult.invoke()
        }
        // Same gate as allPhrases, reading freeWordCategories and passing 1 instead of 0 to
        // UnlockCallback.
        if (currentList == "allWords") {
            if (UnlockCallback.freeWordCategories >= position + 1) {
                displayResult.invoke()
                return
            }
            val configure: ConfigurationWithAds? = activity.configure
            if (configure != null) {
                configure.showInterstitial(UnlockCallback(position, displayResult, 1))
                return
            }
            displayResult.invoke()
        }
    }

    override fun onClick(v: View) {
        SpeechHelper.tts?.stop() // stop any running speech
        when (v.id) {
            // Navigation to the mode screen goes through showInterstitial as an action carrying
            // the current selectedMode.
            R.id.llChangePhraseMode -> showInterstitial(NavigateAction(this@PhraseFragment, ChangeModeDirections(viewModel.selectedMode))) // select phrase mode..
            // The dialog learns its side from the isTarget argument and reports back through
            // phraseFragment; lastClickedId is set even with no activity attached.
            R.id.llSrcLng, R.id.llTrgLng -> { if (activity != null) { val isTarget = v.id == R.id.llTrgLng; val dialog = DialogCountry(); dialog.arguments = bundleOf(Pair("isTarget", isTarget)); dialog.phraseFragment = this@PhraseFragment; dialog.show(requireActivity().supportFragmentManager, dialog.tag) }; lastClickedId = v.id } // select language source or target
            R.id.btnBack -> activity?.onBackPressed()  // back to last screen..
            // Setting mode notifies the mode observer; this screen stays open.
            R.id.tvBothWays -> { viewModel.mode.value = "allPhrases"; showInterstitial() } // choose both side translation mode..

            R.id.tvSrcToTarget -> { viewModel.mode.value = "allWords"; showInterstitial() }
            // The countries go in reversed order, while sourceCountry and targetCountry themselves
            // are left unchanged here.
            R.id.llSwap -> { viewModel.updateSrcLng(targetCountry, sourceCountry); binding.mProgress.visibility = View.VISIBLE } // swap source and target language..
        }
    }

}
