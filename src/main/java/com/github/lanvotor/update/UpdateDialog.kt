/*
 * Asks the user to update the app when remote config's update_status is flexible or immediate; for
 * any other status, show reports finished(true) at once. The dialog can't be cancelled, so only
 * its two buttons move on. The update button opens the store page and leaves the dialog up. Cancel
 * continues when the status is flexible, or closes the task's activities when it is immediate.
 */
package com.github.lanvotor.update

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.github.lanvotor.R
import com.github.lanvotor.helper.RemoteConfig
import com.github.lanvotor.utils.AdUtils
import java.io.Serializable
import logging.AppLogger

class UpdateDialog: DialogFragment(), View.OnClickListener {
    companion object {
        fun show(activity:FragmentActivity?, listener: UpdateListener){
            if(!AdUtils.isActivityAlive(activity)) return
            when(RemoteConfig.getInstance(activity!!).getString("update_status")){
                "flexible", "immediate" -> {
                    activity.supportFragmentManager.beginTransaction().apply {
                        val dialog = UpdateDialog()
                        dialog.setListener(listener)
                        add(dialog, dialog.tag)
                        commitAllowingStateLoss()
                    }
                }
                else -> listener.onFinished(true)
            }
        }
    }

    /**
     * Held only by this instance and not stored in arguments, so after the fragment is recreated
     * it is null and clicks call nothing.
     */
    private var listener: UpdateListener? = null
    override fun onClick(view: View?) {
        activity?.let { act->
            val status = RemoteConfig.getInstance(act).getString("update_status")
            when{

                // Checked first, so the update button wins for every status; any other view, here
                // the cancel button, falls through to the status branches.
                view != null && view.id == R.id.btnUpdate ->{
                    // user choose to update app
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+act.packageName)))
                    logD("status = $status, user wants to update it!")
                }
                status == "flexible" ->{
                    logD("status = flexible, go next activity")
                    listener?.onFinished(true)
                }
                status == "immediate" ->{
                    // user cancelled update
                    logW("status = immediate, finish activity ")
                    // finishAffinity closes this activity and those below it in the task with the
                    // same affinity; the listener is not called.
                    ActivityCompat.finishAffinity(act)
                }
                else -> listener?.onFinished(true)
            }
        }

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isCancelable = false
        return inflater.inflate( R.layout.dialog_update, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.btnUpdate)?.setOnClickListener(this)
        view.findViewById<View>(R.id.btnCancel)?.setOnClickListener(this)
    }


    private fun logD(message:String) = AppLogger.debug(message, "UpdateDialog_")
    private fun logW(message:String) = AppLogger.warn(message, "UpdateDialog_")

    fun setListener(listener: UpdateListener) {
        this.listener = listener
    }

    interface UpdateListener : Serializable{
        fun onFinished(isSuccess:Boolean)
    }
}
