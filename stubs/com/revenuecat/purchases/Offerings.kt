// Stand-in for RevenueCat (billing is not served here): offerings, packages and their products.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

class Package(
    val identifier: String,
    val packageType: PackageType,
    val product: StoreProduct,
    val offering: String
)

class Offering(
    val identifier: String,
    val serverDescription: String,
    val availablePackages: List<Package>
)

class Offerings(val current: Offering?, val all: Map<String, Offering>) {
    operator fun get(identifier: String): Offering? = all[identifier]
}
