/*
 * Concrete rating sheet: inflates its layout with view binding, tracks the user's star choice,
 * switches button and title texts at a rating of 4, and hands the buttons to the base class
 * actions. Low ratings swap in a thank-you view before closing.
 */
package com.lanrerel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.lanrerel.databinding.RDialogRateBinding
import com.cyrilix.R
import com.willy.ratingbar.BaseRatingBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RateDialog : BaseRateDialog() {

    private var _binding: RDialogRateBinding? = null

    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RDialogRateBinding.inflate(inflater, container, false)
        val view = binding.root
        // init default state
        binding.btnRateNow.isEnabled = false
        binding.btnRateNow.alpha = 0.5f
        binding.rateTitle.isSelected = true
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rateBar.setOnRatingChangeListener(
            BaseRatingBar.OnRatingChangeListener { _, value, fromUser ->

                // enable/disable main button
                binding.btnRateNow.isEnabled = value != 0f
                binding.btnRateNow.alpha = if (value != 0f) 1.0f else 0.5f

                if (fromUser) {
                    setFinalRate(value)

                    // Texts switch at 4, the base's store threshold: 3.5 shows the first strings,
                    // 4 the second.
                    binding.btnMaybeLater.text =
                        if (value < 4f)
                            getString(R.string.r_maybe_later)
                        else
                            getString(R.string.r_maybe_later2)

                    binding.btnRateNow.text =
                        if (value < 4f)
                            getString(R.string.r_rate_now)
                        else
                            getString(R.string.r_rate_now2)

                    binding.rateTitle.text =
                        if (value < 4f)
                            getString(R.string.r_enjoying_the_app)
                        else
                            getString(R.string.r_enjoying_the_app2)
                }
            })

        // apply custom main bg if provided
        customRateMainBg?.let { binding.imageMainBg.setImageResource(it) }
        // Values set through the base setters before show are applied here, after the view exists.
        customRateNowTextColor?.let { binding.btnRateNow.setTextColor(ContextCompat.getColor(requireContext(), it)) }

        binding.btnRateNow.setOnClickListener { onActionRateNow() }

        binding.btnMaybeLater.setOnClickListener { onActionCancel() }

    }

    /**
     * The listener hears the rating once the thank-you view closes.
     */
    override fun ratedLessThenMin() {
        // show thank-you view then dismiss
        binding.mainLayout.visibility = View.GONE
        // The base returns without dismissing on this path, so this delayed call is what closes
        // the sheet.
        binding.rDialogRateThanks.root.visibility = View.VISIBLE
        // lifecycleScope cancels the delay if the fragment is destroyed first, and then the
        // listener hears nothing.
        lifecycleScope.launch {
            delay(2000)
            onActionRated()
        }
    }
}
