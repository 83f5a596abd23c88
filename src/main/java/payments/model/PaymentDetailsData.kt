/*
 * Wraps nullable PaymentDetails; toString prints the name Data instead of PaymentDetailsData.
 */
package payments.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentDetailsData(val paymentDetails: PaymentDetails?) {
    override fun toString(): String = "Data(paymentDetails=$paymentDetails)"
}
