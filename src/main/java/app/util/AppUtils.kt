/*
 * Reads the app's display label, tags intents with fixed extras, and opens another app by package
 * name. The openApp method checks isAppInstalled first; when the app is installed it tags the
 * launch intent through markAsCustomIntent, and isCustomIntent later detects that tag. When the
 * app is not installed, openApp opens the package's Play Store page instead.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object AppUtils {

    @JvmStatic
    fun getAppName(context: Context): String {
        val appInfo = context.applicationInfo
        val stringId = appInfo.labelRes
        // A labelRes of 0 means the label is not a string resource, so the raw nonLocalizedLabel
        // is used; every '#' is then stripped, so "My#App" becomes "MyApp".
        val name = if(stringId == 0) appInfo.nonLocalizedLabel.toString() else context.getString(stringId)
        return name.replace("#","")
    }

    // Tags an intent so the launched app can tell it was opened from here
    @JvmStatic
    fun markAsCustomIntent(intent: Intent?) {
        intent?.putExtra("b_custom_intent", true)
        intent?.putExtra("b_open_module_intent", false)
        intent?.putExtra("b_module_int", -1)
    }

    @JvmStatic
    fun isCustomIntent(intent: Intent?): Boolean {
        // This is true only when the extra is present and set to true; an intent that carries it
        // as false is not counted.
        return intent != null && intent.hasExtra("b_custom_intent") && intent.getBooleanExtra("b_custom_intent", false)
    }

    @JvmStatic
    fun openApp(context: Context,packageName: String) {
        if (isAppInstalled(context, packageName)) {
            val intent = context.packageManager?.getLaunchIntentForPackage(packageName)
            markAsCustomIntent(intent)
            // getLaunchIntentForPackage returns null for a package with no launcher activity, and
            // then nothing starts.
            intent?.let { context.startActivity(it) }
        } else {
            val location = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)

            val intent = Intent(Intent.ACTION_VIEW, location)
            // The resolveActivity check skips startActivity when no installed app can open the
            // URL, so that ActivityNotFoundException is never raised.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }
    }

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        var installed = false
        try {
            // An unknown package throws here, the catch below swallows it, and so installed stays
            // false.
            context.packageManager?.getPackageInfo(packageName, 0)
            installed = true
        } catch (e: Exception) {
        }
        return installed
    }
}
