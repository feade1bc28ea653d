/*
 * Called by PremiumFragment when its view is destroyed; Serializable so it can be stored in
 * navigation arguments.
 */
package com.alvolor.chattranslator.keyboard.android2022.ui.premium

import java.io.Serializable

interface PremiumDismissListener : Serializable {
    fun onDismiss()
}
