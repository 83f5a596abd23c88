/*
 * Holds a Braintree credit card's holder name, identifier, type and expiry. Every field defaults
 * to null, so any key may be missing from the input.
 */
package payments.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("au.com.valdevan.features.payments.data.model.PaymentSettingResponse.Data.PaymentDetails.PaymentData.BraintreeCreditCard")
data class BraintreeCreditCard(
    val holderName: String? = null,
    val humanIdentifier: String? = null,
    val type: String? = null,
    val expiry: String? = null
)
