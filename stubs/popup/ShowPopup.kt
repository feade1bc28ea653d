// Stand-in for the second shell's paywall popup (Adapty's paywall view; billing is not served here):
// no paywall shows and the user stays unpaid, so the step behind the popup runs at once.
package popup

import androidx.fragment.app.FragmentActivity

fun FragmentActivity.showPopup(tag: String, onClosed: () -> Unit) {
    onClosed()
}
