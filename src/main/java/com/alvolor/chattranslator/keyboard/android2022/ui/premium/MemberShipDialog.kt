/*
 * Shows a yes/no dialog and reports the user's choice through a listener, then closes itself. The
 * companion show() builds the dialog, stores the listener in a field and adds it to the activity's
 * fragment manager. onViewCreated binds the layout and wires both buttons: No reports false and
 * Yes reports true, each before dismissing.
 */
package com.alvolor.chattranslator.keyboard.android2022.ui.premium

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alvolor.chattranslator.keyboard.android2022.R
import com.alvolor.chattranslator.keyboard.android2022.databinding.DialogMembershipBinding

class MemberShipDialog : DialogFragment(R.layout.dialog_membership) {
    private lateinit var binding: DialogMembershipBinding
    private var mListener: MembershipResultListener? = null

    companion object {
        fun show(activity: FragmentActivity, listener: MembershipResultListener?) {
            MemberShipDialog().apply {
                setListener(listener)
            }.let {
                // it.tag is read before the fragment has been added, so the dialog is shown with a
                // null tag.
                it.show(activity.supportFragmentManager, it.tag)
            }
        }
    }

    private fun setListener(membershipResultListener: MembershipResultListener?) {
        mListener = membershipResultListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogMembershipBinding.bind(view)
        binding.textNo.setOnClickListener {
            mListener?.onResult(false)
            // Unlike dismiss(), dismissAllowingStateLoss does not throw when the activity has
            // already saved its state.
            dismissAllowingStateLoss()
        }
        binding.textYes.setOnClickListener {
            mListener?.onResult(true)
            dismissAllowingStateLoss()
        }
        // The window exists only once the dialog is created, so its background is set here and not
        // in the constructor.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    interface MembershipResultListener {
        fun onResult(purchased: Boolean)
    }
}
