/*
 * Logs a failed quote fetch, then in one state update clears both loading flags and sets an event
 * chosen from the exception. An invalid end date shows the date error, the missing-endpoint
 * failure gives the default option, and any other exception shows the quote error.
 */
package au.com.valdevan.features.mycover.studentextension

import app.priterix.CoverExtensionIneligible
import app.priterix.StudentExtensionInvalidEndDate
import app.priterix.UnableToGetStudentExtensionQuote
import timber.log.Timber

class QuoteErrorLambda(val viewModel: ExtendCoverViewModel) {

    suspend operator fun invoke(exception: Exception): Unit = with(viewModel) {
        Timber.e(exception, "extension_get_quote_error")

        update(
            { state: ExtendCoverState -> state.copy(isLoading = false, isFetchingQuote = false, event =
                when (exception) {
                    // An ineligible cover (406) shows the ineligible result. The equality match below
                    // catches only the missing endpoint's message.
                    CoverExtensionIneligible.INSTANCE -> NoError

                    StudentExtensionInvalidEndDate.INSTANCE -> ShowError(ExtendCoverStep.INVALID_DATE)

                    UnableToGetStudentExtensionQuote("No endpoint found.") -> DefaultOption

                    else -> ShowError(ExtendCoverStep.GET_QUOTE)
                }
            ) }
        )
    }
}
