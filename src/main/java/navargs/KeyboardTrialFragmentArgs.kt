package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the keyboard trial screen (Safe Args form): whether it is only a preview, and
 * the feature to try, by name.
 */
data class KeyboardTrialFragmentArgs(
    val isPreview: Boolean = false,
    val feature: String? = null,
    val defaultFeature: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = KeyboardTrialFragmentArgs(
            bundle.getBoolean("isPreview", false),
            bundle.getString("feature"),
            bundle.getString("defaultFeature"),
        )
    }
}
