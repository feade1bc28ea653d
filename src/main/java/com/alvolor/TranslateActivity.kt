/*
 * Hosts the translator screen inside a navigation graph and returns a result to whoever started
 * it. Callers start it for a result, optionally passing a serialized configuration and a starting
 * feature, and onCreate reads both back from the intent. The camera feature jumps straight to the
 * camera screen. Otherwise, if a configuration is present, the lock-screen dialog step runs, and
 * its confirmation can lead to the copy dialog. Pressing back on the home destination hands the
 * isDone flag back to the caller and finishes.
 */
package com.alvolor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alvolor.databinding.TrActivityTranslateBinding
import com.alvolor.lock_screen.model.TranslateFeatures

class TranslateActivity : AppCompatActivity() {
    lateinit var binding: TrActivityTranslateBinding

    var config: TranslateConfigure? = null
    /**
     * Returned to the caller under the isAnythingDone key when back is pressed on the home
     * destination.
     */
    var isDone = false
    var translateText: String? = null
    /**
     * onCreate replaces this default with the intent extra, which is null when the starter passed
     * no feature.
     */
    var autoStartFeature: TranslateFeatures? = TranslateFeatures.TEXT


    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, TranslateActivity::class.java)
            (context as Activity).startActivityForResult(intent, RATE_REQUEST_CODE)
        }

        @JvmStatic
        fun start(
            context: Context,
            config: TranslateConfigure,
            feature: TranslateFeatures? = TranslateFeatures.TEXT
        ) {
            val intent = Intent(context, TranslateActivity::class.java)
            intent.putExtra("config", config)
            // onCreate reads the feature back under this same key.
            intent.putExtra("notif_button_id", feature)
            (context as Activity).startActivityForResult(intent, RATE_REQUEST_CODE)
        }

        @JvmStatic
        fun startWithConfig(context: Context, config: TranslateConfigure) {
            start(context, config)
        }

        const val RATE_REQUEST_CODE = 1342
        const val isAnythingDone = "isAnythingDone"
    }

    /**
     * Does nothing when the activity was started without a config.
     */
    fun loadAds(bottom: LinearLayout, top: LinearLayout) {
        config?.loadBottom(this, bottom)
        config?.loadTop(this, top)
    }

    override fun onBackPressed() {
        val navController = findNavController(R.id.tr_nav_host_fragment_content_main)
        // Off the home destination, back goes to the navigation stack as usual. Only home ends the
        // activity with a result.
        if (isHome(navController)) {
            val intent = Intent()
            intent.putExtra(isAnythingDone, isDone)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The typed getSerializableExtra overload exists only from API 33. Older versions use the
        // untyped call with a safe cast, so a wrong type yields null rather than an exception.
        config =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("config", TranslateConfigure::class.java)
            } else {
                intent.getSerializableExtra("config") as? TranslateConfigure
            }
        autoStartFeature =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "notif_button_id",
                    TranslateFeatures::class.java
                )
            } else {
                intent.getSerializableExtra("notif_button_id") as? TranslateFeatures
            }

        translateText = config?.text

        binding = TrActivityTranslateBinding.inflate(layoutInflater)
        // The nav host lives in this layout, so the content must be set before any
        // findNavController call below.
        setContentView(binding.root)
        // The notification's buttons come without a config: its camera button still opens the
        // camera, and only the lock-screen dialog flow needs a config.
        if (config == null && autoStartFeature == TranslateFeatures.CAMERA)
            findNavController(R.id.tr_nav_host_fragment_content_main).navigate(R.id.action_translateFragment_to_cameraFragment)
        config?.let { config ->
            val navController = findNavController(R.id.tr_nav_host_fragment_content_main)
            // The action starts at translateFragment, so navigation happens only while that is the
            // current destination. Otherwise the lock-screen step runs instead.
            if (autoStartFeature == TranslateFeatures.CAMERA && isHome(navController)) {
                navController.navigate(R.id.action_translateFragment_to_cameraFragment)
            } else {
                val listener = LockScreenDismissListener(config, this)
                TranslateConfigure.showLockScreenDialogIfEnabled(
                    this,
                    config.isShowLSDialog,
                    listener
                )
            }
        }
    }

    /**
     * A null current destination, as when the graph has not been set, counts as not home.
     */
    private fun isHome(controller: NavController): Boolean {
        val currentDestination = controller.currentDestination
        return currentDestination != null && currentDestination.id == R.id.translateFragment
    }
}
