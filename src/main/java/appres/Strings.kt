package appres

import com.alvolor.chattranslator.keyboard.android2022.R

/**
 * String ids of the second shell's onboarding buttons.
 */
object Strings {
    val next = R.string.onboarding_next
    val getStarted = R.string.onboarding_start
}
