/*
 * Payment date and frequency as plain strings; both are required when decoding, since neither has
 * a default.
 */
package payments.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("au.com.valdevan.features.payments.data.model.PaymentMethodBody.PaymentInfo")
data class PaymentInfo(
    val paymentDate: String,
    val frequency: String
)
