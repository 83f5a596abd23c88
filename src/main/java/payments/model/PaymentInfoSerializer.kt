package payments.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both strings are required and non-null, and the serial name is a nested-class path.
 */
@Serializable
@SerialName("au.com.valdevan.features.payments.data.model.PaymentMethodBody.PaymentInfo")
data class PaymentInfo(
    val paymentDate: String,
    val frequency: String,
)
