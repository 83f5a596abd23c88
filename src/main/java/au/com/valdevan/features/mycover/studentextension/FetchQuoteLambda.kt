/*
 * Asks the repository for a student extension quote for the selected date, written as four-digit
 * year, month and day with US formatting, and passes a successful result to update through Re.h_2.
 * A failed quote is rethrown as its failure.
 */
package au.com.valdevan.features.mycover.studentextension

import results.QuoteFailure
import results.QuoteSuccess
import java.text.SimpleDateFormat
import java.util.Locale

class FetchQuoteLambda(val viewModel: ExtendCoverViewModel) {

    suspend operator fun invoke(): Unit = with(viewModel) {
        val selectedDate = requireNotNull(state.value.selectedDate) { "The selected date can't be null" }
        val formattedSelectedDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedDate)

        when (val result = myCoverRepository.getStudentExtensionQuote(formattedSelectedDate)) {
            is QuoteSuccess -> update(
                Re.h_2(
                    28,
                    result
                )
            )

            is QuoteFailure -> throw result.failure
        }
    }
}
