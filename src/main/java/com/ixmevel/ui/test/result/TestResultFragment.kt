package com.ixmevel.ui.test.result

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.ixmevel.R
import com.ixmevel.ui.BaseFragment
import com.ixmevel.ui.test.TestViewModel
import databinding.PhFragmentTestResultBinding
import handlers.TestResultHandler
import testresult.TestResultAnimatorListener
import testresult.TestResultObserver

class TestResultFragment : BaseFragment<PhFragmentTestResultBinding, TestViewModel>(R.layout.ph_fragment_test_result) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The callback is tied to viewLifecycleOwner, so it is removed with the view. While it
            // is enabled it swallows every back press, which leaves the close and keep-learning
            // buttons as the only ways out.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
                // Consumes back presses without navigating
                override fun handleOnBackPressed() {
                }
            })

            testBtnClose.setOnClickListener {
                backHandler()
            }

            congratulations.addAnimatorListener(TestResultAnimatorListener(this))

            testBtnKeepLearning.setOnClickListener {
                swapTest(true)
            }
        }

        // One handler is shared with the score observer, which stops with the view lifecycle.
        val handler = TestResultHandler(this)

        binding.apply {
            viewModel.testScore.observe(viewLifecycleOwner, TestResultObserver(this@TestResultFragment, this, handler))
        }
    }

    // Closing the result goes back to the phrases.
    private fun backHandler() {
        findNavController().popBack(R.id.phraseFragment)
    }

    // Another quiz takes the place of this result and of the quiz it ends, after the module's ad
    // when showAd is set.
    private fun swapTest(showAd: Boolean) {
        showInterstitial(Runnable { findNavController().navigateTo(R.id.testFragment, popUpTo = true, inclusive = true) }, showAd)
    }
}
