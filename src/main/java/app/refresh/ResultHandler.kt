/*
 * Holds many unrelated callbacks in one Function1 and picks the one to run by the integer kind
 * given at construction. Kinds 0 to 3 log an exception, and kinds 4 to 9 and 11 to 13 return
 * altered copies of a PolicyListState or EditAddressState. Kinds 16 to 25 read or compare values,
 * and kinds 10, 14, 15 and every unlisted kind dismiss a DialogInterface. Each branch casts the
 * argument to the type it expects, so a mismatched value throws ClassCastException.
 */
package app.refresh

import android.content.DialogInterface
import android.net.UrlQuerySanitizer
import app.benefits.header.Helpers
import app.benefits.header.LoadState
import app.card.policy.ChecklistEmptyState
import app.card.policy.PolicyListState
import app.ui.callbacks.EditAddressState
import au.com.valdevan.domain.model.ClaimsChecklistResponse
import timber.log.Timber

// Shared callback; [kind] selects which behaviour runs on the argument.
internal class ResultHandler(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                Timber.e(value as Exception, "Failed to prefetch claim checklist.")
            }

            1 -> {
                Timber.e(value as Exception, "Discover service with migration checks error")
            }

            2 -> {
                Timber.e(value as Exception)
            }

            3 -> {
                Timber.e(value as Exception)
            }

            4 -> return (value as PolicyListState).copy(isAddressLoading = true)
            5 -> return (value as PolicyListState).copy(isComplete = false)
            // Clearing event returns a state with no pending event; kind 9 below is the branch
            // that sets ChecklistEmptyState.
            6 -> return (value as PolicyListState).copy(event = null)
            7 -> return (value as PolicyListState).copy(
                isLoading = true, showError = false, isReady = false
            )

            8 -> return (value as PolicyListState).copy(
                isLoading = false, showError = true, isReady = false
            )

            9 -> return (value as PolicyListState).copy(
                isLoading = false, isAddressLoading = false, event = ChecklistEmptyState
            )

            10 -> (value as DialogInterface).dismiss()
            16 -> {
                // With mParameter a and mValue b, the five parts passed in order are a quote, a, a
                // quote-colon-space-quote, b and a closing quote.
                val sq = (value as UrlQuerySanitizer.ParameterValuePair)
                return Helpers
                    .concat5("\"", sq.mParameter, "\": \"", sq.mValue, """"""")
            }

            17 -> return value as LoadState == app.benefits.header.LoadState.READY
            18 -> return value as LoadState == app.benefits.header.LoadState.LOADING
            // Kinds 19 and 20 return null when the response or any field on the path is null,
            // while kind 21 falls back to an empty string.
            19 -> return (value as ClaimsChecklistResponse?)?.data?.claimsCheckList?.sections?.heading?.fields?.header
            20 -> return (value as ClaimsChecklistResponse?)?.data?.claimsCheckList?.sections?.heading?.fields?.subheader1
            21 -> return (value as ClaimsChecklistResponse?)?.data?.claimsCheckList?.sections?.body?.fields?.body?.rawValue
                ?: ""

            // Kinds 22 and 25 give the same result as 17, and kinds 23 and 24 the same result as
            // 18.
            22 -> return value as LoadState == app.benefits.header.LoadState.READY
            23 -> return value as LoadState == app.benefits.header.LoadState.LOADING
            24 -> return value as LoadState == app.benefits.header.LoadState.LOADING
            25 -> return value as LoadState == app.benefits.header.LoadState.READY
            26 -> {
                (value as Boolean)
            }

            27 -> {
                (value as Boolean)
            }

            28 -> {
                (value as Boolean)
            }

            11 -> return (value as EditAddressState).copy(showError = false)
            12 -> return (value as EditAddressState).copy(isLoading = false)
            13 -> return (value as EditAddressState).copy(isLoading = true)
            14 -> (value as DialogInterface).dismiss()
            15 -> (value as DialogInterface).dismiss()
            else -> (value as DialogInterface).dismiss()
        }
        // Branches that do not return early, including the logging, dismissing and Boolean-cast
        // kinds, yield Unit.
        return Unit
    }
}
