package com.ixmevel.ui.phrase

import com.ixmevel.model.Country

/**
 * The phrase screen's observers of the store and the list (the number names the job): 0 the source
 * language, 1 the target language, 2 the list shown (allPhrases or allWords), whose tab stands out.
 */
class PhraseObserver(private val fragment: PhraseFragment, private val action: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val binding = fragment.binding
        when (action) {
            0 -> (value as Country).let {
                fragment.sourceCountry = it
                binding.languageBar.textAt1.setText(it.title)
                binding.languageBar.imageAt4.setImageResource(it.flag)
                fragment.applySourceLanguage(it)
            }
            1 -> (value as Country).let {
                fragment.targetCountry = it
                binding.languageBar.textAt2.setText(it.title)
                binding.languageBar.imageAt7.setImageResource(it.flag)
                fragment.applySourceLanguage(fragment.sourceCountry)
            }
            2 -> {
                binding.tvBothWays.alpha = if (value == "allPhrases") 1f else 0.5f
                binding.tvSrcToTarget.alpha = if (value == "allWords") 1f else 0.5f
            }
        }
    }
}
