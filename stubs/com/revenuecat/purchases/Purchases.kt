// Stand-in for RevenueCat (billing is not served here; there is no store): billing answers unpaid.
// The user has no entitlement, the offering lists plain products, a purchase always fails and a
// restore finds nothing. Callbacks arrive on the main thread, as the real SDK delivers them.
package com.revenuecat.purchases

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import java.text.NumberFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Unlike RevenueCat, which asks the store and its backend, this stub answers locally through a
 * main-thread Handler: customer info never has entitlements, offerings are three fixed USD
 * products, purchases fail and restores return that empty info.
 */
class Purchases private constructor(private val configuration: PurchasesConfiguration) {

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A new anonymous ID is made for each instance, whereas RevenueCat keeps it across launches.
     */
    private val appUserID: String = configuration.appUserID ?: "\$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "")
    private val attributes = HashMap<String, String?>()

    private fun customerInfo() = CustomerInfo(appUserID, EntitlementInfos(emptyMap()), null, Date())

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        val info = customerInfo()
        mainHandler.post { callback.onReceived(info) }
    }

    fun getOfferings(callback: ReceiveOfferingsCallback) {
        val packages = listOf(
            plainPackage(PackageType.WEEKLY, "weekly", 2.99),
            plainPackage(PackageType.MONTHLY, "monthly", 6.99),
            plainPackage(PackageType.ANNUAL, "annual", 29.99)
        )
        val offering = Offering("default", "Plain products of the billing stand-in", packages)
        val offerings = Offerings(offering, mapOf(offering.identifier to offering))
        mainHandler.post { callback.onReceived(offerings) }
    }

    fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) {
        log(LogLevel.INFO, "purchase ${purchaseParams.storeProduct.id}: no store, nothing is granted")
        val error = PurchasesError(
            PurchasesErrorCode.PurchaseNotAllowedError,
            "Billing is not available: no purchase can be made."
        )
        mainHandler.post { callback.onError(error, false) }
    }

    fun restorePurchases(callback: ReceiveCustomerInfoCallback) {
        log(LogLevel.INFO, "restorePurchases: no store, nothing to restore")
        getCustomerInfo(callback)
    }

    fun collectDeviceIdentifiers() {
        log(LogLevel.DEBUG, "collectDeviceIdentifiers")
        // No device identifiers are collected here; only this flag is kept in memory.
        attributes["\$deviceIdentifiersCollected"] = "true"
    }

    fun setAdjustID(adjustID: String?) {
        log(LogLevel.DEBUG, "setAdjustID: $adjustID")
        attributes["\$adjustId"] = adjustID
    }

    private fun plainPackage(type: PackageType, period: String, amount: Double): Package {
        val format = NumberFormat.getCurrencyInstance(Locale.US)
        format.currency = Currency.getInstance("USD")
        val price = Price(format.format(amount), (amount * 1_000_000).toLong(), "USD")
        val product = StoreProduct("premium_$period", "Premium ($period)", price)
        return Package(type.identifier ?: period, type, product, "default")
    }

    companion object {
        private const val TAG = "Purchases"

        @JvmStatic
        var logLevel: LogLevel = LogLevel.INFO

        @Volatile
        private var instance: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance."
            )

        @JvmStatic
        val isConfigured: Boolean
            get() = instance != null

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases {
            instance?.let {
                log(LogLevel.WARN, "Purchases instance already set; replacing it")
            }
            return Purchases(configuration).also {
                instance = it
                log(LogLevel.INFO, "configured (billing stand-in, unpaid)")
            }
        }

        private fun log(level: LogLevel, message: String) {
            if (level.ordinal < logLevel.ordinal) return
            when (level) {
                LogLevel.VERBOSE -> Log.v(TAG, message)
                LogLevel.DEBUG -> Log.d(TAG, message)
                LogLevel.INFO -> Log.i(TAG, message)
                LogLevel.WARN -> Log.w(TAG, message)
                LogLevel.ERROR -> Log.e(TAG, message)
            }
        }
    }
}
