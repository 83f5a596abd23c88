/*
 * Carries the nullable Braintree client token key, decoded from the serialized field
 * clientTokenKey.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BraintreeConfig(

    @SerialName("clientTokenKey")
    val clientTokenKey: String?,
)
