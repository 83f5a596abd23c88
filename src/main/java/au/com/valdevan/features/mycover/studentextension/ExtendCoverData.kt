/*
 * Holds one quote: its document link, identifier, current start and end dates, and an optional new
 * end date, quoted amount and currency.
 */
package au.com.valdevan.features.mycover.studentextension

/**
 * Information about the quote.
 */
data class ExtendCoverData(
    val document: DocumentLink,
    val quoteId: String,
    val startDate: String,
    val endDate: String,
    val newEndDate: String?,
    val quotedAmount: Double?,
    val currency: String?,
) {
    /**
     * Prints all seven fields in declaration order, but labels the output "Data".
     */
    override fun toString(): String =
        "Data(document=$document, quoteId=$quoteId, startDate=$startDate, endDate=$endDate, " +
            "newEndDate=$newEndDate, quotedAmount=$quotedAmount, currency=$currency)"
}
