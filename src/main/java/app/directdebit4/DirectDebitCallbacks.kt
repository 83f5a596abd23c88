/*
 * Bundles four direct-debit screen callbacks into one Function1 and picks the behaviour by the
 * caseId fixed at construction. Case 0 handles a dialog button, case 1 fills the state from
 * capabilities and providers, and case 2 reacts to a job's completion cause. Any other id marks
 * the BSB lookup as failed. The argument's type depends on the case, so each caller must pass the
 * type its case casts to.
 */
package app.directdebit4

import android.content.DialogInterface
import app.payments2.StateReducer
import app.ui2.CoroutineLauncher as CoroutineBuilders
import au.com.valdevan.domain.model.CapabilityResponse.Capabilities.Payments.DirectDebit.PaymentMethod
import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel
import java.util.concurrent.CancellationException

class DirectDebitCallbacks(
    private val viewModel: DirectDebitPaymentViewModel,
    private val caseId: Int
) : Function1<Any?, Any?> {

    /**
     * Returns Unit for cases 0 and 2 and a new DirectDebitPaymentState for the rest. A value of
     * the wrong type for the case throws ClassCastException at the cast.
     */
    override fun invoke(value: Any?): Any? {
        return when(caseId) {
            0 -> {
                val dialog = value as DialogInterface
                dialog.dismiss()
                viewModel.update(StateReducer(8))
                // The coroutine is started in the view model's scope, so this call returns without
                // waiting for the refresh.
                CoroutineBuilders.launch(viewModel.scope, null, null, RefreshDirectDebitCoroutine(viewModel, null), 3)
                Unit
            }

            1 -> {
                val currentSelriNiaState = value as DirectDebitPaymentState
                val disclaimer =
                    viewModel.disclaimers?.directDebitDisclaimer?.sections?.body?.displayValue
                // Each flag falls back to false when any link of the capability chain is null.
                val isDateEnabled =
                    viewModel.paymentCapabilityProvider.capabilityProvider.getCapabilities()
                        ?.payments?.directDebit?.paymentDateEnabled ?: false
                val isFrequencyEnabled =
                    viewModel.paymentCapabilityProvider.capabilityProvider.getCapabilities()
                        ?.payments?.directDebit?.paymentFrequencyEnabled ?: false
                // The == true comparison turns a null result into false, for example when the
                // paymentMethods list is missing.
                val isPayPalEnabled =
                    viewModel.paymentRepo.getPaymentsCapability()?.directDebit?.paymentMethods?.contains(
                        PaymentMethod.BTPaypal
                    ) == true
                val isCreditCardEnabled =
                    viewModel.paymentRepo.getPaymentsCapability()?.directDebit?.paymentMethods?.contains(
                        PaymentMethod.BTCreditCard
                    ) == true
                currentSelriNiaState.copy(
                    bankAccount = currentSelriNiaState.bankAccount.copy(
                        accountNameRegex = viewModel.bankAccountRegexProvider.nameLengthPattern,
                        accountNumberRegex = viewModel.bankAccountRegexProvider.lengthRangePattern
                    ),
                    isFrequencyEnabled = isFrequencyEnabled,
                    isDateEnabled = isDateEnabled,
                    disclaimerText = disclaimer,
                    hasPayPal = isPayPalEnabled,
                    hasCreditDebitCard = isCreditCardEnabled
                )
            }

            2 -> {
                // Refresh once the job completes normally or is cancelled, not on failure
                if((value as Throwable?) is CancellationException || value == null)
                // The if guards only this call; Unit is returned either way.
                viewModel.refreshPaymentData()
                Unit
            }

            else -> {
                // Only the BSB fields change. Every other bank account field and the rest of the
                // state are kept as they were.
                val currentState = value as DirectDebitPaymentState
                currentState.copy(
                    bankAccount = currentState.bankAccount.copy(
                        bsbState = DirectDebitLoadState.Error,
                        bankName = viewModel.androidResource.getString(stringId = R.string.error_invalid_bsb)
                    )
                )
            }
        }

    }
}
