/*
 * Full-screen dialog for editing the remote config map by hand. showDialog waits for PrefsHelper's
 * callback: when ready, it adds the dialog, and otherwise it reports finished(true) straight to
 * the listener. The view lists a copy of the config map in RcItemAdapter. Confirm writes the
 * edited copy back and dismisses, and removing the fragment then reports finished(true).
 */
package com.github.lanvotor.update

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.lanvotor.R
import com.github.lanvotor.helper.ZalteTorConfigApp
import com.github.lanvotor.utils.AdUtils

class DebugRcDialog: DialogFragment() {
    companion object {
        fun showDialog(fa: FragmentActivity?, listener: UpdateDialog.UpdateListener){
            if(!AdUtils.isActivityAlive(fa)) return
            PrefsHelper(fa!!, callback = {isReady->
                if(isReady){
                    fa.supportFragmentManager.beginTransaction().apply {
                        val dialog = DebugRcDialog()
                        dialog.setListener(listener)
                        // dialog.tag is null before the fragment is added, so it is added without
                        // a tag.
                        add(dialog, dialog.tag)
                        // commitAllowingStateLoss lets this run after the activity state is saved,
                        // where commit would throw.
                        commitAllowingStateLoss()
                    }
                }
                else listener.onFinished(true)
            })
        }
    }

    /**
     * Held only by this instance and not stored in arguments, so a recreated dialog has no
     * listener.
     */
    private var listener: UpdateDialog.UpdateListener? = null
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onStop() {
        super.onStop()
        // Reports finished(true) when the dialog is removed, whether it was closed by confirm or in
        // any other way, not when the app only goes to the background.
        if (isRemoving) listener?.onFinished(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_custom_rc, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.run {
            val recyclerView = findViewById<RecyclerView>(R.id.rv)
            // Copied into a new HashMap so edits stay local until confirm; the !! throws if no map
            // is available.
            val configMap = ZalteTorConfigApp.getRemoteConfigMap()!!
            val adapter = RcItemAdapter(
                hm = HashMap(configMap)
            )
            recyclerView.adapter = adapter

            findViewById<View>(R.id.confirm)?.setOnClickListener {
                ZalteTorConfigApp.updateRemoteConfigMap(adapter.hm)
                this@DebugRcDialog.dismissAllowingStateLoss()
            }
        }
    }

    fun setListener(listener: UpdateDialog.UpdateListener) {
        this.listener = listener
    }
}
