/*
 * Starts a store purchase or a restore for a screen and reports one outcome to a Callback:
 * success() when the customer ends up with an active entitlement, otherwise onError with a
 * message. Both methods first check that the activity is present and not finishing. They then hand
 * a RevenueCat listener to the shared Purchases instance, which replies later. Purchases also log
 * analytics events carrying the product id and the caller's tag, one when they start and one for
 * each outcome; restores log none.
 */
package purchase

import analytics.Analytics
import analytics.AnalyticsContext
import android.app.Activity
import androidx.core.os.bundleOf
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction

/**
 * Buys and restores through RevenueCat. Success means the store granted an active entitlement;
 * every other outcome ends in onError with a message.
 */
object PurchaseHelper {

    /**
     * Each path in this object ends in one call to either method, including the early exits for a
     * missing activity.
     */
    interface Callback {
        fun success()

        fun onError(error: String?)
    }

    /**
     * tag names the screen that started the purchase, for the purchase events.
     */
    @JvmStatic
    fun purchase(activity: Activity?, product: StoreProduct, callback: Callback, tag: String?) {
        // A missing or finishing activity cannot host the store's purchase screen, so the request
        // fails at once, with no store call and no analytics event.
        if (activity == null || activity.isFinishing) {
            callback.onError("no activity")
            return
        }
        // This is logged before the store is asked, so a started event with no completed, failed
        // or cancelled event after it marks a purchase whose outcome was never logged.
        logEvent("purchase_started", product, tag)
        Purchases.sharedInstance.purchase(
            PurchaseParams.Builder(activity, product).build(),
            object : PurchaseCallback {
                override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
                    // Any active entitlement counts here, not a named one as in restore. A
                    // finished transaction that leaves none active is logged and reported as a
                    // failure.
                    if (customerInfo.entitlements.active.isNotEmpty()) {
                        logEvent("purchase_completed", product, tag)
                        callback.success()
                    } else {
                        logEvent("purchase_failed", product, tag)
                        callback.onError("no active entitlement after the purchase")
                    }
                }

                override fun onError(error: PurchasesError, userCancelled: Boolean) {
                    // A cancel by the user still reaches callback.onError; only the analytics
                    // event name tells it apart from a failure.
                    logEvent(if (userCancelled) "purchase_cancelled" else "purchase_failed", product, tag)
                    // Prefers the store's underlying message and falls back to RevenueCat's own
                    // message when there is none.
                    callback.onError(error.underlyingErrorMessage ?: error.message)
                }
            })
    }

    /**
     * Succeeds when the restored customer has the entitlement active.
     */
    @JvmStatic
    fun restore(activity: Activity?, entitlement: String, callback: Callback) {
        if (activity == null || activity.isFinishing) {
            callback.onError("no activity")
            return
        }
        Purchases.sharedInstance.restorePurchases(object : ReceiveCustomerInfoCallback {
            override fun onReceived(customerInfo: CustomerInfo) {
                // Only the named entitlement matters: restored purchases that activate other
                // entitlements still end in onError.
                if (customerInfo.entitlements[entitlement]?.isActive == true) callback.success()
                else callback.onError("no active $entitlement entitlement to restore")
            }

            override fun onError(error: PurchasesError) {
                callback.onError(error.underlyingErrorMessage ?: error.message)
            }
        })
    }

    /**
     * tag may be null, and bundleOf then stores null under "tag".
     */
    private fun logEvent(name: String, product: StoreProduct, tag: String?) {
        Analytics.get(AnalyticsContext).logEvent(name, bundleOf("product" to product.id, "tag" to tag))
    }
}
