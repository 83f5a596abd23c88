package payments.model

import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so their keys are required, even when null.
 */
@Serializable
data class PaymentDetails(
    val data: PaymentData?,
    val sections: Sections2?
)
