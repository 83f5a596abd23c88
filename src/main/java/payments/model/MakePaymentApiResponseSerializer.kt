package payments.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * data is required and non-null, so decoding fails if it is missing.
 */
@Serializable
@SerialName("au.com.valdevan.features.payments.data.model.MakePaymentApiResponse")
data class MakePaymentApiResponse(
    val data: MakePaymentData,
)
