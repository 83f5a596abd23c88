/*
 * Holds two optional result sections; both default to null, so either may be absent from input.
 */
package payments.model

import au.com.valdevan.domain.model.ResultSectionResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("au.com.valdevan.features.payments.data.model.MakePaymentApiResponse.Data")
data class MakePaymentData(
    val oneOffPayment: ResultSectionResponse? = null,
    val ishiInArrearsPayment: ResultSectionResponse? = null
) {
    /**
     * Prints as Data(...), matching the last part of the serial name.
     */
    override fun toString(): String =
        "Data(oneOffPayment=$oneOffPayment, ishiInArrearsPayment=$ishiInArrearsPayment)"
}
