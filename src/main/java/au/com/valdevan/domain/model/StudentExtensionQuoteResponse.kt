/*
 * Holds a serializable response that carries one extension quote nested under data; every level is
 * nullable, so an explicit null anywhere still decodes and callers must null-check each step.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class StudentExtensionQuoteResponse(
    val data: Data?,
) {
    @Serializable
    data class Data(
        val extensionQuote: ExtensionQuote?,
    ) {
        /**
         * Dates and currency stay raw strings, and nothing here parses or validates them.
         */
        @Serializable
        data class ExtensionQuote(
            val quoteId: String?,
            val startDate: String?,
            val endDate: String?,
            val newEndDate: String?,
            val quotedAmount: Double?,
            val currency: String?,
            val coverDocument: DetailLink?,
        )
    }
}
