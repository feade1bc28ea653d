// Stand-in for RevenueCat (billing is not served here): the period kinds of a package.
package com.revenuecat.purchases

enum class PackageType(val identifier: String?) {
    UNKNOWN(null),
    CUSTOM(null),
    LIFETIME("\$rc_lifetime"),
    ANNUAL("\$rc_annual"),
    SIX_MONTH("\$rc_six_month"),
    THREE_MONTH("\$rc_three_month"),
    TWO_MONTH("\$rc_two_month"),
    MONTHLY("\$rc_monthly"),
    WEEKLY("\$rc_weekly")
}
