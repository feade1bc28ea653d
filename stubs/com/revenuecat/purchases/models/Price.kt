// Stand-in for RevenueCat (billing is not served here): a product price.
package com.revenuecat.purchases.models

data class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)
