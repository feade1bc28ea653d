/*
 * Builds the NavDirections for the navigation action from this screen to the premium screen.
 * Callers go through the companion functions, since the data class is private. Its arguments
 * getter packs prineRelTag and the optional listener into a fresh Bundle each time it is read.
 */
package com.alvolor.chattranslator.keyboard.android2022.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvolor.chattranslator.keyboard.android2022.R
import com.alvolor.chattranslator.keyboard.android2022.ui.premium.PremiumDismissListener
import java.io.Serializable

internal class HomeFragmentDirections private constructor() {
  private data class ActionHomeFragmentToPremiumFragment(
    public val prineRelTag: String,
    public val listener: PremiumDismissListener? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_home_fragment_to_premium_fragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("prineRelTag", this.prineRelTag)
        // The branch depends on whether the PremiumDismissListener type itself is Parcelable or
        // Serializable, not on the value; if it is neither, the listener is left out of the
        // Bundle, and a null listener is stored as null when a branch matches.
        if (Parcelable::class.java.isAssignableFrom(PremiumDismissListener::class.java)) {
          result.putParcelable("listener", this.listener as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PremiumDismissListener::class.java)) {
          result.putSerializable("listener", this.listener as Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * @param prineRelTag PrineRel tag passed to the premium screen
     * @param listener Optional PremiumDismissListener passed to the premium screen
     */
    public fun actionHomeFragmentToPremiumFragment(prineRelTag: String, listener: PremiumDismissListener? = null): NavDirections = ActionHomeFragmentToPremiumFragment(prineRelTag, listener)

    /**
     * Returns the companion itself, so factory.action(...) behaves the same as calling action
     * directly.
     */
    public val factory: Companion get() = this

    /**
     * Same as actionHomeFragmentToPremiumFragment, with the same default listener of null.
     */
    public fun action(prineRelTag: String, listener: PremiumDismissListener? = null): NavDirections = actionHomeFragmentToPremiumFragment(prineRelTag, listener)
  }
}
