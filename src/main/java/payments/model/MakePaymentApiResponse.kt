/*
 * Response envelope with one required data field, serialized under a fully qualified serial name.
 */
package payments.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("au.com.valdevan.features.payments.data.model.MakePaymentApiResponse")
data class MakePaymentApiResponse(
    val data: MakePaymentData
)
