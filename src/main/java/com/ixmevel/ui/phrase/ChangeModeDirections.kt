package com.ixmevel.ui.phrase

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.ixmevel.R

/**
 * From the phrases of a list to its favorites: selectedMode (allPhrases or allWords) becomes the
 * favorites screen's category argument.
 */
class ChangeModeDirections(private val selectedMode: String) : NavDirections {

    override val actionId: Int = R.id.action_phraseFragment_to_favoriteFragment

    override val arguments: Bundle get() = bundleOf("category" to selectedMode)
}
