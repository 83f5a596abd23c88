package payments.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A payment-frequency option: its [name] plus its [displayName].
 */
@Serializable
@SerialName("au.com.valdevan.features.payments.data.model.AvailableMethodsResponse.PaymentFrequency")
public data class PaymentFrequency(
    val name: String,
    val displayName: String,
)
