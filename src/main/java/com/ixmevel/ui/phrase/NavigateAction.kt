package com.ixmevel.ui.phrase

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Moves the fragment on once its interstitial is done, unless the fragment has gone meanwhile.
 */
class NavigateAction(private val fragment: Fragment, private val directions: NavDirections) : Runnable {

    override fun run() {
        if (fragment.isAdded) fragment.findNavController().navigate(directions)
    }
}
