/*
 * Shows a consent view in a non-cancelable bottom sheet and hands view creation, binding,
 * full-screen sizing and clicks to a ConsentDialog kept in the companion object. create builds
 * that ConsentDialog and gives it the callback and this fragment. It is stored in a public static
 * field that all instances share, so each call to create replaces the one that earlier fragments
 * use.
 */
package com.github.zaltetor.mediation.consent.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.zaltetor.mediation.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import consent.ui.ConsentDialog

class ZalteTorBottomGDPRDialog : BottomSheetDialogFragment(), View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The ConsentDialog receives the activity before it builds the view. If create was never
        // called, the field is null and no view is returned.
        baseGDPRDialog?.setActivity(activity)
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetDialogAnimations
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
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

    companion object {
        var baseGDPRDialog: ConsentDialog? = null

        @JvmStatic
        fun newInstance(callback: Runnable?): ZalteTorBottomGDPRDialog {
            return create(callback)
        }

        fun create(callback: Runnable?): ZalteTorBottomGDPRDialog {
            val fragment = ZalteTorBottomGDPRDialog()

            baseGDPRDialog = ConsentDialog()
            baseGDPRDialog?.setCallback(callback)
            baseGDPRDialog?.setFragment(fragment)

            fragment.isCancelable = false

            return fragment
        }
    }

    /**
     * Returns the same style that onCreateView also sets as the window animations.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogAnimations
    }
    override fun onClick(view: View?) {
        baseGDPRDialog?.onClick(view)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Calls the shared ConsentDialog's show with the current activity in place of the
        // superclass dismissal handling.
        baseGDPRDialog?.show(activity)
    }
}
