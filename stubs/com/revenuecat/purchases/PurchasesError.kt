// Stand-in for RevenueCat (billing is not served here): an error with its code.
package com.revenuecat.purchases

/**
 * This stub has six error codes; RevenueCat's enum has many more.
 */
enum class PurchasesErrorCode(val description: String) {
    UnknownError("Unknown error."),
    PurchaseCancelledError("Purchase was cancelled."),
    StoreProblemError("There was a problem with the store."),
    PurchaseNotAllowedError("The device or user is not allowed to make the purchase."),
    NetworkError("Error performing request."),
    ConfigurationError("There is an issue with your configuration.")
}

class PurchasesError(
    val code: PurchasesErrorCode,
    val underlyingErrorMessage: String? = null
) {
    val message: String = code.description

    override fun toString(): String = "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage, message='$message')"
}
