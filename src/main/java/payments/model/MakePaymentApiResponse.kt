package payments.model

import kotlinx.serialization.Serializable

/**
 * data has no default, so decoding fails when the key is absent.
 */
@Serializable
data class MakePaymentApiResponse(
    val data: MakePaymentData
)
