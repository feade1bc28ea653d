package nativead

/**
 * The native ad slot under the name the onboarding screen uses.
 */
typealias NativeAd = BaseNativeAd
