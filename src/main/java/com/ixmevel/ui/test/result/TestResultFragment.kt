package com.ixmevel.ui.test.result

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.facebook.appevents.e_2
import com.ixmevel.R
import com.ixmevel.ui.BaseFragment
import handlers.TestResultHandler
import phrasebinding.FragmentTestResultBinding
import testresult.TestResultAnimatorListener
import testresult.TestResultObserver

class TestResultFragment : BaseFragment<FragmentTestResultBinding, TestResultViewModel>(R.layout.fragment_test_result) {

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

            e_2.r(testBtnClose) {
                backHandler()
            }

            congratulations.addAnimatorListener(TestResultAnimatorListener(this))

            e_2.s(testBtnKeepLearning) {
                swapTest(requireContext(), true)
            }
        }

        // One handler is shared with the score observer, which stops with the view lifecycle.
        val handler = TestResultHandler(this)

        binding.apply {
            vm.testScore.observe(viewLifecycleOwner, TestResultObserver(this@TestResultFragment, this, handler))
        }
    }
}
