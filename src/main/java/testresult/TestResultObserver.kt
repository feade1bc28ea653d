package testresult

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ixmevel.R
import databinding.PhFragmentTestResultBinding
import handlers.TestResultHandler

/**
 * Shows the quiz's score, and congratulates when there is at least one correct answer.
 */
class TestResultObserver(
    private val fragment: Fragment,
    private val binding: PhFragmentTestResultBinding,
    private val handler: TestResultHandler,
) : Observer<Int> {

    override fun onChanged(value: Int) {
        binding.textAt1.text = fragment.getString(R.string.ph_score, value)
        if (value > 0) handler.celebrate(binding.congratulations)
    }
}
