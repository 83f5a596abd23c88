package au.com.valdevan.features.mycover.studentextension

import repository.ConnectionError
import repository.InvalidDateError
import repository.ServerError
import timber.log.Timber

class QuoteErrorLambda(val viewModel: ExtendCoverViewModel) {

    suspend operator fun invoke(exception: Exception): Unit = with(viewModel) {
        Timber.e(exception, "extension_get_quote_error")

        update(
            Re.h_2(
                27,
                when (exception) {
                    // A connection error leaves no error shown. The equality match below catches
                    // only that exact server error message.
                    ConnectionError -> NoError

                    InvalidDateError -> ShowError(step = ExtendCoverStep.INVALID_DATE)

                    ServerError("No endpoint found.") -> DefaultOption

                    else -> ShowError(step = ExtendCoverStep.GET_QUOTE)
                }
            )
        )
    }
}
