/*
 * Presents a bottom-sheet rating prompt and reports outcomes to a FloatFlagListener as a value
 * plus a flag. Callers chain setters, then call a show method, which loads RatePrefs and either
 * shows the sheet or reports -1 at once. Subclasses build the view and trigger the protected
 * actions. Ratings of 4 or more open the Play Store, and the listener gets the rating with true
 * when an activity of the app next resumes.
 */
package com.lanrerel

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import app.listeners.FloatFlagListener
import prefs.RatePrefs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseRateDialog : BottomSheetDialogFragment(), Application.ActivityLifecycleCallbacks {

    /**
     * Hears -1 with false on cancel or skipped display, the rating with false after a low rating,
     * and the rating with true after a store visit.
     */
    private var listener: FloatFlagListener? = null

    // optional customizations
    @DrawableRes
    internal var customRateMainBg: Int? = null

    @ColorRes
    internal var customRateNowTextColor: Int? = null

    /**
     * True unless show got isFeedback; only then is the rating written to RatePrefs.
     */
    private var saveRating = false

    private var finalRate = 0f

    private var dimAmount = 0.4f

    /**
     * Called instead of the store flow for ratings under 4. The base neither dismisses nor
     * notifies on this path, so the subclass must do both.
     */
    abstract fun ratedLessThenMin()

    /**
     * Assigned in onCreate and by each show call; getUserId before either throws.
     */
    private lateinit var ratePref: RatePrefs

    /**
     * Setters return this so calls chain before show.
     */
    fun setCustomRateMainBg(@DrawableRes drawableRes: Int): BaseRateDialog {
        customRateMainBg = drawableRes
        return this
    }

    fun setCustomRateNowTextColor(@ColorRes colorRes: Int): BaseRateDialog {
        customRateNowTextColor = colorRes
        return this
    }

    fun setDimAmount(dimAmount: Float): BaseRateDialog {
        this.dimAmount = dimAmount
        return this
    }

    fun setRateListener(listener: FloatFlagListener): BaseRateDialog {
        this.listener = listener
        return this
    }

    protected fun onActionCancel() {
        listener?.onValueChanged(-1f, false)
        dismissAllowingStateLoss()
    }

    protected fun onActionRated() {
        listener?.onValueChanged(finalRate, false)
        dismissAllowingStateLoss()
    }

    protected fun onActionRateNow() {
        if (saveRating) {
            ratePref.setRate(finalRate)
        }
        if (finalRate < 4f) {
            ratedLessThenMin()
            return
        }

        // With no attached activity the store and callback are skipped, so the listener hears
        // nothing and the sheet just closes.
        activity?.packageName?.let { packageName ->
            try {
                val marketUri = Uri.parse("market://details?id=$packageName")
                val marketIntent = Intent(Intent.ACTION_VIEW, marketUri)
                // Restricting to the store package makes startActivity throw
                // ActivityNotFoundException when that app is missing, which selects the web URL
                // below.
                marketIntent.setPackage("com.android.vending")
                startActivity(marketIntent)
            } catch (e: ActivityNotFoundException) {
                val webUri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                val webIntent = Intent(Intent.ACTION_VIEW, webUri)
                startActivity(webIntent)
            }

            // Wait for the app to be resumed after the store
            activity?.application?.registerActivityLifecycleCallbacks(this)
        }

        dismissAllowingStateLoss()
    }

    /**
     * Fires on the first resume of any activity in the application after registration;
     * unregistering at once gives one true report per store visit.
     */
    override fun onActivityResumed(activity: Activity) {
        // Unregister to prevent multiple triggers
        activity.application.unregisterActivityLifecycleCallbacks(this)
        listener?.onValueChanged(finalRate, true)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    protected fun getFinalRate(): Float {
        return finalRate
    }

    protected fun setFinalRate(value: Float) {
        finalRate = value
    }

    fun getUserId(): String {
        return ratePref.getUserId()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogAnimations)
        ratePref = RatePrefs.factory.create(requireActivity(), 4f)
        // Back press and outside taps cannot close the sheet.
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        ratePref.markShown()

        // A transparent window lets the layout's own background show; dim defaults to 0.4.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(dimAmount)
    }

    @JvmOverloads
    fun show(currentActivity: FragmentActivity, isFeedback: Boolean = false) {
        ratePref = RatePrefs.factory.create(currentActivity, 4f)
        try {
            saveRating = !isFeedback
            // Feedback mode ignores the opt-out; an opted-out user gets -1 with false and no
            // sheet.
            if (isFeedback || !ratePref.isOptedOut()) {
                this.show(currentActivity.supportFragmentManager, this.tag)
            } else {
                listener?.onValueChanged(-1f, false)
            }
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
    }

    fun show(currentActivity: FragmentActivity, key: String, initialCount: Int, intervalCount: Int) {
        ratePref = RatePrefs.factory.create(currentActivity, 4f)
        // The stored count rises before the check, so the first call sees 1.
        ratePref.putInt(key, ratePref.getInt(key) + 1)

        // Each call counts one under key. The dialog shows when the count reaches initialCount or is
        // a multiple of intervalCount. With an interval of 5, counts 5, 10 and 15 qualify. An
        // interval of 0 throws ArithmeticException.
        val lastCount = ratePref.getInt(key)
        val initialCase = initialCount == lastCount
        val intervalCase = ratePref.getInt(key) % intervalCount == 0
        Log.d("TAG_RATE", "show: initialCase:$initialCase intervalCase:$intervalCase")
        if (!initialCase && !intervalCase) {
            listener?.onValueChanged(-1f, false)
            return
        }
        // Passes false, so the rating gets saved and the opt-out check still applies.
        show(currentActivity, false)
    }
}
