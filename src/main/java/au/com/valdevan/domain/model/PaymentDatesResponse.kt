/*
 * Decodes a list of payment date strings nested inside a nullable data object.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentDatesResponse (
    val data : Data?
) {
    @Serializable
    data class Data (
        val paymentDates : List<String>?
    )
}
