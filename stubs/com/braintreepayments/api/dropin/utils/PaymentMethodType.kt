// Stand-in for drop-in 5's com.braintreepayments.api.dropin.utils.PaymentMethodType, which the served
// drop-in 6 no longer has: only the constants the app reads, with their canonical names.
package com.braintreepayments.api.dropin.utils

enum class PaymentMethodType(val canonicalName: String) {
    AMEX("American Express"),
    GOOGLE_PAYMENT("Google Pay"),
    MASTERCARD("MasterCard"),
    PAYPAL("PayPal"),
    VISA("Visa"),
}
