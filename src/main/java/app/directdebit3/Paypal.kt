/*
 * PayPal choice with a display identifier and optional icon resource.
 */
package app.directdebit3

data class Paypal(
    val humanIdentifier: String,
    val paypalDynamicIconRes: String?,
) : SelectedPaymentType
