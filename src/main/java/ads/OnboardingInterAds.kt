package ads

import android.app.Activity
import com.github.lanvotor.helper.RemoteConfig
import com.github.lanvotor.inters.ZalteTorInters
import inters.IntersConfig

/**
 * The interstitial shown when the second shell's onboarding ends, on the onboarding remote keys.
 */
fun onboardingInterAds(activity: Activity): ZalteTorInters? {
    return IntersConfig.Builder(activity)
        .remoteKeys("onboarding_inters_enabled", "prinerel_app_id", "inters_zone_id")
        .remoteConfig(RemoteConfig.getInstance(activity))
        .tag("onboarding_inters")
        .build()
}
