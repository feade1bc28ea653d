/*
 * Fills one onboarding page: the index that newInstance stores in the arguments picks the image
 * and title, and the Next button hands clicks to the host activity. The button label follows the
 * current item in the view model shared with the activity.
 */
package com.alvolor.chattranslator.keyboard.android2022.ui.onboarding

import android.os.Bundle
import android.view.View
import com.github.lanvotor.onboarding.BaseOnboardingFragment
import com.alvolor.chattranslator.keyboard.android2022.R
import databinding.OnboardingBinding

class AppLockOnboardingFragment : BaseOnboardingFragment<OnboardingBinding>(R.layout.fragment_onboarding) {
    companion object {
        fun newInstance(position: Int): AppLockOnboardingFragment {
            return AppLockOnboardingFragment().apply {
                arguments = Bundle().apply {
                    putInt("POSITION", position)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super must run first because the base class creates the binding here, and reading
        // binding before that would throw.
        super.onViewCreated(view, savedInstanceState)

        // Any index other than 0, 1 or 2 keeps the layout's default image and title.
        when (position) {
            0 -> {
                binding.imageView.setImageResource(R.drawable.onboard_bg_tuts_1)
                binding.titleText.text = getString(R.string.onboarding_title_1)
            }

            1 -> {
                binding.imageView.setImageResource(R.drawable.onboard_bg_tuts_2)
                binding.titleText.text = getString(R.string.onboarding_title_2)
            }

            2 -> {
                binding.imageView.setImageResource(R.drawable.onboard_bg_tuts_3)
                binding.titleText.text = getString(R.string.onboarding_title_3)
            }
        }

        binding.nextButton.setOnClickListener { onClickButton(it) }

        // Tying the observer to viewLifecycleOwner stops updates once onDestroyView clears the
        // binding.
        viewModel.currentItem.observe(viewLifecycleOwner) { data ->
            binding.nextButton.text = data.buttonText
        }
    }

    /**
     * With no arguments, or no "POSITION" key, the page falls back to index 0.
     */
    private val position: Int
        get() = arguments?.getInt("POSITION", 0) ?: 0

    private fun onClickButton(view: View?) {
        // Passes 300 as the delay argument to the host activity's onNextClicked.
        onButtonClick(view!!, 300)
    }
}
