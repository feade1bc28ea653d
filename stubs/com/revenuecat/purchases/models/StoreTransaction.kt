// Stand-in for RevenueCat (billing is not served here): a completed store transaction. The stand-in
// never completes one.
package com.revenuecat.purchases.models

import java.util.Date

data class StoreTransaction(val orderId: String?, val productIds: List<String>, val purchaseTime: Date)
