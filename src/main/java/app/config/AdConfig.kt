/*
 * Reads the subscription-screen mode and the premium-page switch from RemoteConfig, and supplies a
 * map of default values for the keys that remote settings use. The premium switch gates the mode:
 * while it is off, the remote mode value is never read.
 */
package app.config

import android.content.Context
import com.github.lanvotor.helper.RemoteConfig

object AdConfig {
    /**
     * Returns the remote "show_subs_screen" string only when the premium page is enabled,
     * otherwise the fixed "never"; with the default values below (premium_page_enabled false), the
     * result is "never".
     */
    fun getSubsScreenMode(context: Context): String {
        return if (isPremiumPageEnabled(context)) {
            RemoteConfig.Companion.getInstance(context).getString("show_subs_screen")
        } else {
            "never"
        }
    }

    fun isPremiumPageEnabled(context: Context): Boolean {
        return RemoteConfig.Companion.getInstance(context).getBoolean("premium_page_enabled")
    }


    /**
     * Each call builds a new map; the key names match those read above, and the values mix Int,
     * Boolean and String.
     */
    fun defaultValues() = mapOf(
        "main_menu_click_freq" to 3,
        "inters_main_enabled" to true,
        "open_ad_enabled" to true,
        "module_inters_enabled" to true,
        "module_native_enabled" to false,
        "module_banner_enabled" to false,
        "prinerel_app_id" to "YOUR_PRINEREL_APP_ID",
        "inters_zone_id" to "YOUR_INTERS_ZONE_ID",
        "native_banner_zone_id" to "YOUR_NATIVE_BANNER_ZONE_ID",
        "open_ad_zone_id" to "YOUR_OPEN_AD_ZONE_ID",
        "tutorial_enabled" to true,
        "tutorial_inters_enabled" to true,
        "tutorial_native_enabled" to false,
        "no_ads_indexes" to "2",
        "exit_native_enabled" to false,
        "show_subs_screen" to "app_open",
        "premium_page_enabled" to false,
        "ask_admob_consent" to true,
        "notif_days" to 1,
        "notif_enabled" to true,
        "notif_title" to "\uD83D\uDDAE Translate Your Typing \u270D\uFE0F",
        "notif_desc" to "Easily switch between languages \uD83C\uDF10"
    )
}
