/*
 * Sets up Firebase Remote Config for the app and holds, in its companion, the in-app default map
 * that RemoteConfig falls back to. load registers the RemoteConfig singleton with ModuleAds,
 * stores the defaults, sets the fetch settings and starts fetchAndActivate. When the task
 * completes, onRemoteConfigComplete marks the config as loaded, logs the outcome, sends an
 * analytics event with the load time, and runs any update flow queued by isRemoteConfigCompleted.
 * Debug builds also log a table that compares each default with its remote value.
 */
package com.github.lanvotor.helper

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.github.lanvotor.module.ModuleAds
import com.github.lanvotor.update.DebugRcDialog
import com.github.lanvotor.update.UpdateDialog
import com.github.lanvotor.utils.AdUtils
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import java.util.TreeSet
import logging.AppLogger
import startup.AppStartup

class ZalteTorConfigApp(private val context: Context) {
    companion object {
        /**
         * Companion state is shared by all instances; once set, configLoaded is never reset.
         */
        private var configLoaded: Boolean = false
        private var startTime = System.currentTimeMillis()
        private var pendingCallback: Runnable? = null
        /**
         * If the fetch has not finished yet, the update flow is stored and later run by
         * onRemoteConfigComplete, and a second call before then replaces the first. Calling it
         * also restarts the clock used for the load-time event.
         */
        fun isRemoteConfigCompleted(activity: AppCompatActivity, listener: UpdateDialog.UpdateListener) {
            startTime = System.currentTimeMillis()
            pendingCallback = Runnable { this.showUpdateFlow(activity, listener) }
            if (configLoaded) {
                pendingCallback?.run()
                pendingCallback = null
            }
        }

        private fun showUpdateFlow(
            activity: AppCompatActivity,
            listener: UpdateDialog.UpdateListener
        ) {
            //Check is debug else show update diag
            if (AdUtils.isDebug(activity)) {
                // After the debug dialog, the update dialog is shown whatever isSuccess reports.
                DebugRcDialog.showDialog(activity, object : UpdateDialog.UpdateListener {
                    override fun onFinished(isSuccess: Boolean) {
                        //Show update diag
                        UpdateDialog.show(activity, listener)
                    }
                })
            } else {
                //Show update diag
                UpdateDialog.show(activity, listener)
            }
        }

        /**
         * Runs from the fetch task's completion listener on success and on failure alike, so a
         * queued update flow runs in both cases.
         */
        private fun onRemoteConfigComplete(
            printDump: Boolean,
            configApp: ZalteTorConfigApp,
            task: Task<Boolean>
        ) {
            configLoaded = true
            try {
                if (task.isSuccessful) {
                    AppLogger.debug("Config params updated: " + task.result)
                    if (printDump) {
                        configApp.logConfigDump()
                    }
                } else {
                    AppLogger.debug("Config params failed : " + task.exception)
                }
                // Milliseconds since the class was first used or since the last
                // isRemoteConfigCompleted call, whichever came later.
                val timeToLoad = System.currentTimeMillis() - startTime
                Firebase.analytics
                    .logEvent("remote_config_loaded", bundleOf("time" to timeToLoad))
            } catch (rex: RuntimeExecutionException) {
                rex.printStackTrace()
                val timeToLoad = System.currentTimeMillis() - startTime
                Firebase.analytics
                    .logEvent("remote_config_loading_error", bundleOf("time" to timeToLoad))
                AppLogger.error("error : ${rex.message} or no internet connection")
            }
            // The queued flow runs once and is cleared, so a later completion cannot repeat it.
            pendingCallback?.run()
            pendingCallback = null
        }

        /**
         * RemoteConfig getters read this map directly; load stores the caller's map as it is,
         * while updateRemoteConfigMap stores a copy.
         */
        var defaults: Map<String, Any>? = null

        /** Call form of isRemoteConfigCompleted. */
        fun connectFirebase(activity: AppCompatActivity, listener: UpdateDialog.UpdateListener) =
            isRemoteConfigCompleted(activity, listener)

        /** The in-app values that debug builds read before remote ones; the debug dialog edits them. */
        fun getRemoteConfigMap(): Map<String, Any>? = defaults

        fun updateRemoteConfigMap(map: Map<String, Any>) {
            // The copy keeps later changes to the argument out of the stored defaults.
            defaults = HashMap(map)
        }

    }

    /** Call form of load. */
    fun setDefaultValues(byDefaults: Map<String, Any>) = load(byDefaults)

    fun load(byDefaults: Map<String, Any>) {
        // This comes before the fetch so that logConfigDump, which reads the value through
        // ModuleAds.getConfig, finds this instance.
        ModuleAds.setConfig(RemoteConfig.getInstance(context))
        AppStartup.init(context)

        val printDump = AdUtils.isDebug(context)

        val firebaseRemoteConfig = Firebase.remoteConfig
        defaults = byDefaults
        val remoteConfigSettings = remoteConfigSettings {
            // Fetched values are reused for up to an hour before a new fetch is made, and a fetch
            // gives up after 10 seconds.
            minimumFetchIntervalInSeconds = 3600
            fetchTimeoutInSeconds = 10
        }
        firebaseRemoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        // The in-app defaults let getters return these values before the fetch completes.
        firebaseRemoteConfig.setDefaultsAsync(byDefaults)

        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task -> onRemoteConfigComplete(printDump, this, task) }
    }

    private fun logLong(logStr: String) {
        val maxLogSize = 3900

        // Splits the text into pieces of 3900 characters so that each log call stays short; an
        // 8000-character string logs as ranges 0–3900, 3900–7800 and 7800–8000.
        val range = 0..(logStr.length / maxLogSize)
        for (i in range) {
            val start = i * maxLogSize
            var end = (i + 1) * maxLogSize
            end = if (end > logStr.length) logStr.length else end
            AppLogger.debug(logStr.substring(start, end))
        }
    }

    private fun logConfigDump() {
        if (defaults == null) {
            AppLogger.warn("Default values empty!")
            return
        }
        //Find remote keys
        val remoteKeys: MutableSet<String?> = HashSet<String?>()
        // A key counts as remote only if its active value came from the server, not from the
        // defaults.
        val rc = Firebase.remoteConfig.all
        for (entry in rc.entries) {
            if (entry.value.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
                remoteKeys.add(entry.key)
            }
        }
        //Find max len
        val keys: MutableSet<String> = HashSet<String>()
        keys.addAll(Firebase.remoteConfig.all.keys)
        keys.addAll(defaults?.keys ?: emptySet())
        // This is a padding width so keys line up; a 5-character key seen first sets it to 6.
        var maxKeyLen = 0
        for (key in keys) {
            if (key.length > maxKeyLen) {
                maxKeyLen = key.length + 1
            }
        }
        val defActive = StringBuilder()
        val remUsed = StringBuilder()
        val remNotUsed = StringBuilder()
        // Only keys in defaults are printed, sorted alphabetically; keys that exist only in the
        // remote config still widen the padding.
        val sortedKeys = TreeSet<String?>(defaults?.keys)
        for (key in sortedKeys) {
            val defValue = defaults?.get(key)
            //Check is remote
            val inRc = remoteKeys.contains(key)
            val mark = if (inRc) "▣ " else "▢ "
            val remValue = if (inRc)
                ModuleAds.getConfig()?.getRemoteValue(key!!)?.asString() ?: ""
            else
                ""
            // The values are compared as strings: a default of true with a remote "false" counts
            // as different, but an empty remote value never does.
            val diffVal = remValue.isNotEmpty() && (defValue?.toString() != remValue)
            val out = StringBuilder("\n")
            out.append(mark)
            out.append(String.format("%-" + maxKeyLen + "s", key)).append(": ")
                .append(String.format("%s", defValue))
            if (diffVal) {
                out.append(String.format("\t\t(%s) ******", remValue))
            }
            // Rows group into keys without a remote value, remote values that differ from the
            // default (marked ******) and remote values equal to it, printed in that order.
            if (!inRc) {
                defActive.append(out)
                continue
            }
            if (diffVal) {
                remUsed.append(out)
            } else {
                remNotUsed.append(out)
            }
        }
        val out = StringBuilder()
        // The header dashes are padded to the same width as the key column.
        out.append("\n").append("-|-KEY".padEnd(maxKeyLen + 2, '-'))
            .append(String.format("%s", "|-default (remote if different)-"))
        out.append(defActive).append("\n").append(remUsed).append("\n")
            .append(remNotUsed).append("\n------------------\n")

        logLong(out.toString())
    }
}
