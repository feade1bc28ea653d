/*
 * Navigation directions leaving the settings screen. One factory builds an action to the premium
 * destination that carries a tag string and an optional listener. The other builds an action with
 * no arguments.
 */
package com.alvolor.chattranslator.keyboard.android2022.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alvolor.chattranslator.keyboard.android2022.R
import com.alvolor.chattranslator.keyboard.android2022.ui.premium.PremiumDismissListener
import java.io.Serializable

/**
 * The private constructor means instances come only from the companion factories.
 */
class SettingsFragmentDirections private constructor() {
  private data class ActionSettingsFragmentToPremiumFragment(
    public val prineRelTag: String,
    public val listener: PremiumDismissListener? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionSettingsFragmentToPremiumFragment

    /**
     * A new Bundle is built on each access. The listener is stored as a Parcelable or Serializable
     * depending on its declared type, and it is left out when that type is neither.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("prineRelTag", this.prineRelTag)
      if (Parcelable::class.java.isAssignableFrom(PremiumDismissListener::class.java)) {
        result.putParcelable("listener", this.listener as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PremiumDismissListener::class.java)) {
        result.putSerializable("listener", this.listener as Serializable?)
      }
      return result
    }
  }

  public companion object {
    public fun toPremiumFragment(prineRelTag: String, listener: PremiumDismissListener? = null):
        NavDirections = ActionSettingsFragmentToPremiumFragment(prineRelTag, listener)

    public fun actionOnly(): NavDirections =
        ActionOnlyNavDirections(R.id.actionOnly)
  }
}
