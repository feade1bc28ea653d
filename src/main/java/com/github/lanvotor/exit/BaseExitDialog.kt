/*
 * Provides the base for a non-cancelable exit-confirmation dialog; subclasses supply the layout
 * pieces and two designs. A Builder collects an ExitListener and an ExitConfigure, sets the
 * listener directly on the dialog, packs the dialog type and configure into the arguments bundle,
 * and adds the fragment with a state-loss-tolerant commit. onCreate reads those arguments back,
 * onViewCreated wires the exit and cancel buttons and picks a design, onStart sizes and positions
 * the window, and onResume loads a native ad into the subclass container. The ExitListener is
 * called on every dismissal.
 */
package com.github.lanvotor.exit

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.github.lanvotor.R
import com.github.lanvotor.helper.RemoteConfig
import com.github.lanvotor.module.ConfigurationWithAds
import com.github.lanvotor.module.KeyConfigsNative
import com.github.lanvotor.utils.AdUtils
import analytics.AnalyticsContext
import analytics.Analytics

abstract class BaseExitDialog : DialogFragment() {
    /**
     * Read from arguments in onCreate. It is null when the builder got no configure, which forces
     * the default design and skips the native ad load.
     */
    protected var configure: ExitConfigure? = null
    /**
     * Set only through setExitListener, not the arguments bundle, so it exists only on this
     * instance.
     */
    private var exitListener: ExitListener? = null
    private var dialogType: DialogType = DialogType.CENTER

    // Subclasses can implement their own designs
    protected abstract fun designWithNative(mainColor: Int)
    protected abstract fun designDefault(mainColor: Int)
    protected abstract fun getNativeLarge(): LinearLayout?
    protected abstract fun getBtnExit(): TextView
    protected abstract fun getBtnCancel(): TextView

    // region overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so only the two buttons end it.
        isCancelable = false
        // API 33 and up use the typed getSerializable, and older versions cast the untyped result.
        // A missing or mismatched value falls back to CENTER.
        dialogType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("dialogType", DialogType::class.java) ?: DialogType.CENTER
        } else {
            arguments?.getSerializable("dialogType") as? DialogType ?: DialogType.CENTER
        }
        configure = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("configure", ExitConfigure::class.java)
        } else {
            arguments?.getSerializable("configure") as? ExitConfigure
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one from the cancel button, so the listener also
        // fires when the user stays.
        exitListener?.onExit()
    }

    override fun onResume() {
        super.onResume()
        // Checked on each resume, so a native ad load is requested again every time the dialog
        // returns to the foreground, but only if the subclass provides a container.
        if (AdUtils.isAdAllowed(activity)) {
            getNativeLarge()?.let {
                configure?.loadNative(requireActivity(), it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Analytics.getInstance(AnalyticsContext.appContext).logEvent("exit_opened", null)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // BOTTOM spans the full screen width and CENTER takes 90%: on a 1080 px screen that is
        // 1080 versus 972 px. The height wraps its content.
        val width = resources.displayMetrics.widthPixels
        val widthSize = if (dialogType == DialogType.BOTTOM) {
            width.toFloat()
        } else {
            width * 0.9f
        }
        dialog?.window?.setLayout(widthSize.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setDimAmount(configure?.dimAmount ?: 1.0f)
        dialog?.window?.setGravity(dialogType.gravity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBtnExit().setOnClickListener {
            closeApp()
        }
        getBtnCancel().setOnClickListener {
            stayApp()
        }
        designConfigurations()
    }
    //endregion

    private fun designConfigurations() {
        // mainColor is a color resource id, not a resolved color, and subclasses receive the id.
        val mainColor = configure?.mainColor ?: R.color.zaltetor_tutorial_main_color
        // If the view is already gone, no design is applied at all.
        val context = view?.context ?: return
        val enabled = RemoteConfig.instance.get(context).isEnabled("exit_native_enabled")
        // The native design needs both a configure and the remote flag to be enabled. If either is
        // missing, designDefault runs.
        if(configure != null && enabled)
            designWithNative(mainColor)
        else
            designDefault(mainColor)
    }

    protected fun closeApp() {
        Analytics.getInstance(AnalyticsContext.appContext).logEvent("user_exit_with_dialog", null)
        // Finishes the activity and removes its task instead of only dismissing this dialog.
        activity?.finishAndRemoveTask()
    }

    protected fun stayApp() {
        Analytics.getInstance(AnalyticsContext.appContext).logEvent("user_in_app_from_exit_dialog", null)
        dismissAllowingStateLoss()
    }

    // region all factories
    abstract class Builder<T: Builder<T>>(private val activity: FragmentActivity?) {
        private var exitListener: ExitListener? = null
        private var configure: ExitConfigure? = null

        fun withConfigure(configure: ExitConfigure): T {
            this.configure = configure
            // Unchecked cast: each subclass must declare itself as T so that chained calls return
            // the concrete builder.
            return this as T
        }

        fun withExitListener(exitListener: ExitListener): T {
            this.exitListener = exitListener
            return this as T
        }

        protected fun show(dialog: BaseExitDialog, dialogType: DialogType) {
            // When ads are not allowed, the dialog is never added, so the listener is never
            // attached or called.
            if (!AdUtils.isAdAllowed(activity)) return

            val fm = activity!!.supportFragmentManager
            val transaction = fm.beginTransaction()
            exitListener?.let { dialog.setExitListener(it) }
            dialog.arguments = bundleOf(
                Pair("dialogType", dialogType),
                Pair("configure", configure)
            )
            // Added without a container, so the fragment shows as a dialog.
            // commitAllowingStateLoss lets this run after state has been saved, but the
            // transaction may then be lost on restore.
            transaction.add(dialog, dialog.tag)
            transaction.commitAllowingStateLoss()
        }
    }

    interface ExitListener {
        fun onExit()
    }
    // endregion

    abstract class ExitConfigure(nativeCallback: ConfigurationWithAds.CallbackForNative?) : ConfigurationWithAds(
                    "exit",
                    null,
                    null,
                    nativeCallback,
                    KeyConfigsNative("exit_native_enabled")) {
        @ColorRes var mainColor: Int = R.color.zaltetor_tutorial_main_color
        /**
         * Fixed at 1f. onStart uses the same value when configure is null.
         */
        val dimAmount = 1f
    }

    fun setExitListener(exitListener: ExitListener?) {
        this.exitListener = exitListener
    }

    enum class DialogType(val gravity: Int) { BOTTOM(Gravity.BOTTOM), CENTER(Gravity.CENTER) }
}
