/*
 * Handles an arrears deep link only while the screen state has no type yet. It decodes the JSON
 * payload, posts an ArrearsStateUpdater with the paid-to date formatted as dd/MM/yyyy, then sets
 * the amount. When the outstanding amount is above the state's maximum, the amount is capped at
 * that maximum and the remainder is posted separately. If decoding fails, the error is logged and
 * FetchArrearsFailure is posted.
 */
package app.makepayment

import androidx.compose.runtime.MutableState
import app.ui.parseDate
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentViewModel
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale

internal suspend fun arrearsDeepLinkCoroutine(
    model: MakePaymentViewModel,
    from: String,
    data: String,
    screenState: MutableState<MakePaymentState>
) {
    val state = screenState.value

    // This guard keeps a screen whose type is already set from being overwritten.
    if (state.type == null) {
        from.equals(AnalyticsScreen.PAYMENTS.key)
        // Any decode exception becomes null, which sends control to the FetchArrearsFailure branch
        // at the end.
        val arrears = try {
            model.json.decodeFromString(MakePaymentViewModel.Arrears.serializer(), data)
        } catch (e: Exception) {
            Timber.e(e, "Failed to decode arrears deep link payload")
            null
        }

        arrears?.let {

            val outstandingAmount = it.amountDue
            val effectiveDate = it.effectiveDate

            val paidDate = it.paymentPaidTo
            val parseDate = parseDate(paidDate)
            val outputPattern = "dd/MM/yyyy"
            // Locale.ENGLISH makes the output use Latin digits whatever the device locale is.
            val outputFormat = SimpleDateFormat(outputPattern, Locale.ENGLISH)
            val formattedDate = outputFormat.format(parseDate)

            model.apply {
                amount = effectiveDate
                postEvent(ArrearsStateUpdater(outstandingAmount, 0, it, formattedDate))
            }

            if (it.ishiInArrears) {
                model.stateFlow.let { stateFlow ->
                    val state = stateFlow.value

                    // For example, an outstanding amount of 1500 against a maxValue of 1000 gives
                    // true; for an error state, a missing amountValue counts as 0.
                    val inArrearsSuggestionExcessOfMaxValue = when (state.type) {
                        is ArrearsState -> state.type.outstandingAmount > state.maxValue
                        is PaymentSelectionStateError -> (state.amountValue ?: 0F) > state.maxValue
                        else -> false
                    }

                    if (inArrearsSuggestionExcessOfMaxValue) {
                        // Cap the amount at the maximum and post the remaining difference
                        model.onAmountChanged(stateFlow.value.maxValue.toString())
                        (stateFlow.value.type as? ArrearsState)?.run {
                            // stateFlow.value is read again because onAmountChanged may have
                            // replaced the state; in the 1500 and 1000 example the difference
                            // posted is 500.
                            val outstandingDiff = this.outstandingAmount - stateFlow.value.maxValue
                            model.postEvent(ArrearsStateUpdater(outstandingDiff, 1, this, model))
                        }
                    } else {
                        // The maximum is raised to the outstanding amount before the amount is set
                        // to it.
                        model.postEvent(MaxValueUpdater(outstandingAmount))
                        model.onAmountChanged(outstandingAmount.toString())
                    }
                }
            } else {
                // When the account is not in arrears, the amount is set straight away, with no
                // check against the maximum.
                model.onAmountChanged(outstandingAmount.toString())
            }
        } ?: model.postEvent(FetchArrearsFailure)
    }
}
