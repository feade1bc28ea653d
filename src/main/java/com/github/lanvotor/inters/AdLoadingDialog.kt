/*
 * Shows a dialog that cannot be cancelled for a short delay, then runs a callback and dismisses
 * itself. The companion show method reads adwarning_time from remote config. A negative value runs
 * the callback at once with no dialog, zero keeps the 500 ms default, and a positive value sets
 * the delay in milliseconds.
 */
package com.github.lanvotor.inters

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.github.lanvotor.R
import com.github.lanvotor.helper.RemoteConfig
import com.github.lanvotor.utils.AdUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdLoadingDialog : DialogFragment() {

    private var listener: () -> Unit = {}
    /**
     * This is the delay in milliseconds before the listener runs. show overrides it only for
     * positive config values.
     */
    private var time = 500L

    private fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because the dialog cannot be cancelled, the user cannot dismiss it before the listener
        // fires.
        isCancelable = false

        // The coroutine is tied to the fragment's lifecycle, so if the fragment is destroyed
        // during the delay, the listener never runs.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(time)
            listener()
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.ut_adloading_dialog,
        container,
        false
    )

    companion object {
        // The new instance is returned in every case, even when it was never added.
        fun show(activity: Activity?, listener: () -> Unit) =
            AdLoadingDialog().apply {
                if (!AdUtils.canShowAds(activity)) {
                    return@apply
                }

                setListener(listener)

                val appCompatActivity = activity as? AppCompatActivity
                if (activity == null || !AdUtils.canShowAds(activity) || appCompatActivity == null) return@apply
                val warningTime = RemoteConfig.get(appCompatActivity).getInt("adwarning_time")

                // For example, -1 calls the listener directly, 0 shows the dialog for 500 ms, and
                // 1500 shows it for 1.5 s.
                when {
                    warningTime < 0 -> {
                        listener()
                    }

                    else -> {
                        if (warningTime > 0) {
                            time = warningTime.toLong() // milliseconds
                        }
                        val fragmentManager = appCompatActivity.supportFragmentManager
                        val transaction = fragmentManager.beginTransaction()
                        transaction.add(this, tag)
                        // Allowing state loss lets the dialog be added even after the activity has
                        // saved its state.
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
    }
}
