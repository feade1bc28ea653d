/*
 * Shows a consent view in a plain non-cancelable DialogFragment and hands creation, binding,
 * full-screen sizing and clicks to a private static ConsentDialog. create builds that
 * ConsentDialog with the callback, this fragment, and the optional top image and button background
 * resources. Each call to create replaces the single shared ConsentDialog.
 */
package com.github.zaltetor.mediation.consent.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import consent.ui.ConsentDialog

class ZalteTorNormalGDPRDialog : DialogFragment(), View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The activity is set before the view is built. If no ConsentDialog exists, onCreateView
        // returns null.
        baseGDPRDialog?.setActivity(activity)
        return baseGDPRDialog?.createView(inflater, container)
    }

    override fun onStart() {
        super.onStart()
        baseGDPRDialog?.makeFullScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseGDPRDialog?.bindViews(view)
    }

    override fun onClick(view: View?) {
        baseGDPRDialog?.onClick(view)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Passes the current activity to the shared ConsentDialog's show in place of the
        // superclass dismissal handling.
        baseGDPRDialog?.show(activity)
    }

    companion object {
        private var baseGDPRDialog: ConsentDialog? = null

        @JvmStatic
        fun newInstance(callback: Runnable?, imageTopRes: Int?, buttonBackgroundRes: Int?): ZalteTorNormalGDPRDialog {
            return create(callback, imageTopRes, buttonBackgroundRes)
        }

        fun create(callback: Runnable?, imageTopRes: Int?, buttonBackgroundRes: Int?): ZalteTorNormalGDPRDialog {
            val fragment = ZalteTorNormalGDPRDialog()
            baseGDPRDialog = ConsentDialog()
            baseGDPRDialog?.setCallback(callback)
            baseGDPRDialog?.setFragment(fragment)
            // The nullable resource ids are passed through unchanged. How null is treated is up to
            // ConsentDialog.
            baseGDPRDialog?.setImageTopRes(imageTopRes)
            baseGDPRDialog?.setButtonBackgroundRes(buttonBackgroundRes)

            fragment.isCancelable = false

            return fragment
        }
    }
}
