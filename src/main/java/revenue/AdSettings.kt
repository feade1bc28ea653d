package revenue

/**
 * Same revenue callback as [settings.AdSettings], under the package name the ad views import it from.
 */
typealias AdSettings = settings.AdSettings
