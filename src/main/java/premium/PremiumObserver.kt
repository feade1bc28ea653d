package premium

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

/**
 * Asks RevenueCat whether an entitlement is active and hands the answer to the callback. When the
 * store cannot answer, the callback is not called and the current state stays.
 */
object PremiumObserver {
    @JvmStatic
    fun observe(entitlement: String, onResult: (Boolean) -> Unit) {
        Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
            override fun onReceived(customerInfo: CustomerInfo) {
                onResult(customerInfo.entitlements[entitlement]?.isActive == true)
            }

            override fun onError(error: PurchasesError) {
            }
        })
    }
}
