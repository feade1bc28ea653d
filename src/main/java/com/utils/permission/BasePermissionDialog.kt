/*
 * Provides a base dialog that lets the user continue to a runtime permission request or cancel it,
 * while subclasses supply the layout through four abstract view getters. onCreate reads the
 * permission names and an optional DesignParams from the arguments bundle, and onViewCreated then
 * wires the buttons and applies the design. Continue passes the permissions and the stored
 * callback to PermissionUtils.requestPermissions and closes the dialog, while Cancel only closes
 * it.
 */
package com.utils.permission

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.util.PermissionUtils
import java.io.Serializable

abstract class BasePermissionDialog : DialogFragment() {

    private var permissionCallback: Runnable? = null
    private var permissions: Array<String>? = null
    private var designParams: DesignParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, so a value set through setDesignParams before this point is
        // replaced by the argument, or by null when the key is missing.
        designParams = arguments?.getSerializable("designParams") as DesignParams?
        permissions = arguments?.getStringArray("permissions")
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBtnContinue().setOnClickListener {
            // With no permissions argument or an empty array, the click does nothing and the
            // dialog stays open.
            val permissions = permissions ?: return@setOnClickListener
            if (permissions.isEmpty()) {
                return@setOnClickListener
            }
            PermissionUtils.requestPermissions(
                view.context,
                permissionCallback,
                *permissions
            )
            // Allowing state loss on dismiss avoids an exception if the click lands after the host
            // has saved its state.
            dismissAllowingStateLoss()
        }
        getBtnCancel().setOnClickListener { dismissAllowingStateLoss() }

        designParams?.let {
            getHeader().setImageResource(it.header)
            getDesc().setText(it.desc)
            getBtnContinue().setTextColor(ContextCompat.getColor(view.context, it.btnContinueTextColor))
        }
    }

    protected fun getDesignParams(): DesignParams? {
        return designParams
    }

    protected fun setDesignParams(designParams: DesignParams?) {
        this.designParams = designParams
    }

    protected fun setPermissionCallback(permissionCallback: Runnable?) {
        this.permissionCallback = permissionCallback
    }

    protected abstract fun getHeader() : ImageView

    protected abstract fun getDesc() : TextView

    protected abstract fun getBtnContinue() : TextView

    protected abstract fun getBtnCancel() : View

    class DesignParams : Serializable {
        val header = 0
        val desc = 0
        private val mainColor = 0
        private val gradientColorEnd = 0
        private val headerTextColor = 0
        val btnContinueTextColor = 0
    }

}
