/*
 * Serializable payment-success reply that nests a ResultSection under data, extend and sections,
 * with every level nullable.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ExtensionPaymentSuccessResponse(val data: Data?) {
    @Serializable
    data class Data(val extend: Extend?) {
        @Serializable
        data class Extend(
            val sections: ResultSection?,
        )
    }
}
