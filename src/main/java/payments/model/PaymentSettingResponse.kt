/*
 * Wraps nullable PaymentDetailsData; the key is required since it has no default.
 */
package payments.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentSettingResponse(
    val data: PaymentDetailsData?
)
