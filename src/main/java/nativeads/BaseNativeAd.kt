package nativeads

/**
 * Same native ad slot as [nativead.BaseNativeAd], under the package name the tutorial imports it from.
 */
typealias BaseNativeAd = nativead.BaseNativeAd
