// Stand-in for RevenueCat (billing is not served here): the lambda form of getOfferings.
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback

fun Purchases.getOfferingsWith(
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (offerings: Offerings) -> Unit
) {
    getOfferings(object : ReceiveOfferingsCallback {
        override fun onReceived(offerings: Offerings) = onSuccess(offerings)

        override fun onError(error: PurchasesError) = onError(error)
    })
}
