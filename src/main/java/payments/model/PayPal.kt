package payments.model

import kotlinx.serialization.Serializable

/**
 * alerts and existingInfo have no default, so both keys are required, although null is accepted.
 */
@Serializable
data class PayPal(
    override val type: String,
    val title: String,
    val alerts: List<Alert2>?,
    val existingInfo: ExistingInfo?
) : PaymentOption
