// Stand-in for RevenueCat (billing is not served here): the configuration, kept as given.
package com.revenuecat.purchases

import android.content.Context

class PurchasesConfiguration private constructor(builder: Builder) {
    val context: Context = builder.context
    val apiKey: String = builder.apiKey
    val appUserID: String? = builder.appUserID

    /**
     * Only context, API key and app user ID exist here; RevenueCat's builder has more options.
     */
    class Builder(context: Context, internal val apiKey: String) {
        internal val context: Context = context.applicationContext
        internal var appUserID: String? = null

        fun appUserID(appUserID: String?): Builder {
            this.appUserID = appUserID
            return this
        }

        fun build(): PurchasesConfiguration = PurchasesConfiguration(this)
    }
}
