/*
 * Card brand and policy values for the payment analytics event.
 */
package app.base3

data class TrackPriteRixPayment(
    val brand: String,
    val healthPolicyId: String,
    val customerNumber: String
)
