package com.github.lanvotor.onboarding

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

/**
 * کلاس پایه برای فرگمنت‌های Onboarding
 *
 * این کلاس پایه شامل:
 * - مدیریت خودکار DataBinding
 * - دسترسی به BaseOnboardingActivity از طریق hostActivity
 * - مدیریت خودکار ViewModel اشتراکی
 *
 * @param TBinding کلاس DataBinding مربوط به فرگمنت.
 * @param layoutId شناسه layout مربوط به فرگمنت.
 */
abstract class BaseOnboardingFragment<TBinding : ViewDataBinding>(
    @LayoutRes layoutId: Int
) : Fragment(layoutId) {

    /**
     * Holds the binding only between onViewCreated and onDestroyView; reading binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: TBinding? = null

    /**
     * DataBinding مربوط به این فرگمنت.
     */
    protected val binding: TBinding get() = _binding!!

    /**
     * دسترسی به ViewModel اشتراکی.
     */
    protected val viewModel: OnboardingViewModel by activityViewModels()

    /**
     * Null when the fragment is detached or hosted by another activity type; onButtonClick then
     * does nothing.
     */
    protected val hostActivity: BaseOnboardingActivity?
        get() = activity as? BaseOnboardingActivity

    private val tag: String = "${hostActivity?.TAG}_Fragment"

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding the
        // destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view was inflated by the Fragment(layoutId) constructor, so it is bound here rather
        // than inflated.
        _binding = DataBindingUtil.bind<TBinding>(view)!!
    }

    /**
     * اطلاع به اکتیویتی میزبان هنگام کلیک روی دکمه Next
     *
     * @param button دکمه کلیک‌شده.
     * @param delay زمان انتظار.
     */
    protected fun onButtonClick(button: View, delay: Long) {
        hostActivity?.onNextClicked(button, delay)
    }
}
