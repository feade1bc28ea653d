package testresult

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import databinding.PhFragmentTestResultBinding

/**
 * Hides the congratulations when it has played.
 */
class TestResultAnimatorListener(private val binding: PhFragmentTestResultBinding) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        binding.congratulations.visibility = View.GONE
    }
}
