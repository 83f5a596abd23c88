package au.com.valdevan.features.mycover.studentextension

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

data class ExtendCoverState(
    val isReady: Boolean,
    val shouldShowScreen: Boolean,
    val isLoading: Boolean,
    val startDate: Date?,
    val endDate: Date?,
    val selectedDate: Date?,
    val availableDate: Date?,
    val data: ExtendCoverData?,
    val isFetchingQuote: Boolean,
    val isFetchingPolicy: Boolean,
    val event: ExtendCoverCallbacks?,
    val maximumExtensionMonth: Int,
    val hasDisclaimer: Boolean
) {
    /**
     * The screen stays hidden until the state is ready, data has arrived, and neither the quote
     * nor the screen data is still loading.
     */
    val canShowScreen: Boolean
        get() = isReady && data != null && !isFetchingQuote && !isLoading

    val getMaxExtensionDate: Date?
        get() {
            val date = endDate ?: return null
            // The limit counts from the day after the end date. For example, an end date of 31
            // January plus 6 months gives 1 August.
            val tomorrowMills = date.time + TimeUnit.DAYS.toMillis(1)
            val calendar = Calendar.getInstance().apply { timeInMillis = tomorrowMills }
            calendar.add(Calendar.MONTH, maximumExtensionMonth)
            return calendar.time
        }

    /** The quote's cover document, once a quote has come. */
    val document: DocumentLink?
        get() = data?.document

    /** The document row shows its loading mark while a quote is being fetched. */
    val isDocumentOpened: Boolean
        get() = isFetchingQuote

    /** The document can be opened while no quote fetch or payment is running. */
    val isDocumentAvailable: Boolean
        get() = !isFetchingQuote && !isLoading
}
