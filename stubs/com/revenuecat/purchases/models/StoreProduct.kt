// Stand-in for RevenueCat (billing is not served here): a plain store product.
package com.revenuecat.purchases.models

data class StoreProduct(val id: String, val title: String, val price: Price)
