package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class MakePaymentApiResponse(
    val data: Data
) {
    /**
     * Both payments default to null, so a payload may omit either; getSections then yields null.
     */
    @Serializable
    data class Data(
        val oneOffPayment: ResultSectionResponse? = null,
        val ishiInArrearsPayment: ResultSectionResponse? = null
    ) {
        // Prefers the one-off payment's sections, falling back to the arrears payment's.
        fun getSections(): ResultSection? =
            oneOffPayment?.sections ?: ishiInArrearsPayment?.sections
    }
}
