package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.brarinix.ErrorStrings
import com.brarinix.KeyboardActivity
import com.brarinix.R

/**
 * Tells that the feature needs a subscription and offers the premium screen of the host activity.
 */
class PremiumPromptFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(ErrorStrings.needSubscriptionTitle)
            .setMessage(ErrorStrings.needSubscriptionDesc)
            .setPositiveButton(R.string.ai_go_premium) { _, _ -> (activity as? KeyboardActivity)?.showPremium(null) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
