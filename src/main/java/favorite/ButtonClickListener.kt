package favorite

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixmevel.R

/**
 * The phrasebook's buttons that move between its screens (the number names the job): 0 leaves the
 * favorites, 24 opens the quiz of the category the phrase screen shows.
 */
class ButtonClickListener(private val fragment: Fragment, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.findNavController().popBackStack()
            24 -> fragment.findNavController().navigate(R.id.action_phraseFragment_to_testFragment)
        }
    }
}
