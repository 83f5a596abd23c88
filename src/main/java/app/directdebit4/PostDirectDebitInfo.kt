/*
 * Submits the edited direct debit details, sending only what changed: bank account, card token,
 * frequency and date each go as null unless dirty and relevant to the selected method. After the
 * post, bank account payments that need a direct credit update start a second post in a separate
 * coroutine. Otherwise the payment data is refreshed. Either path ends by setting the
 * UpdateDirectDebitSuccess event.
 */
package app.directdebit4

import app.auth.flow.FeatureFlag
import app.benefits.header.AppConfig
import app.ui2.launchSafely
import app.ui.DateFormats
import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel
import java.util.Locale
import payments.model.BraintreeToken
import payments.model.SelriNiaData
import payments.model.DirectDebitBankAccount
import payments.model.DirectDebitData

suspend fun postDirectDebitInfo(viewModel: DirectDebitPaymentViewModel) {
    val paymentRepo = viewModel.paymentRepo

    viewModel.state.value.run {
        val directDebitBankAccount = DirectDebitBankAccount(bankAccount.bsb, bankAccount.accountNumber, bankAccount.accountName)
        // Bank details go only for BankAccount payments, and they go even when only the direct
        // credit flag changed.
        val shouldUpdateBankDetails = paymentType == PaymentMethod.BankAccount &&
                (this.bankAccount.isDirty || isUpdateSelriNiaDirty)
        // A dirty card with no cardData still gives a null token.
        val braintreeToken = if (paymentType == PaymentMethod.CreditDebitCard && isCardDirty) {
            cardData?.let { BraintreeToken(it.nonce, it.humanIdentifier, it.cardType) }
        } else {
            null
        }

        // Lowercased with Locale.US so the result does not depend on the device locale; an
        // upper-case key ends fully lower case.
        val paymentFrequency = if (isFrequencyDirty) selectedFrequency?.frequency?.lowercase(Locale.US) else null

        val paymentDate = if (isDateDirty) {
            selectedDate?.let { DateFormats.apiDateFormat.get()!!.format(it) }
        } else {
            null
        }

        val data = DirectDebitData(
            brand = AppConfig.brand,
            bankAccount = if (shouldUpdateBankDetails) directDebitBankAccount else null,
            tokenised = braintreeToken,
            paymentFrequency = paymentFrequency,
            paymentDate = paymentDate
        )

        // The feature flag is read on every call and passed on to the repository post.
        val asyncUpdatePaymentEnabled = paymentRepo.isFeatureEnabled(FeatureFlag.ASYNC_UPDATE_PAYMENT)
        paymentRepo.postDirectDebitInfo(data, asyncUpdatePaymentEnabled)
    }

    with(viewModel.state.value) {
        // Bank account payments may also need the direct credit details updated
        if (selriNiaUpdateNeeded && this.paymentType == PaymentMethod.BankAccount) {
            // Runs in a separate coroutine, so this function returns before it finishes; errors
            // become the UpdateDirectCreditError event instead of being thrown.
            viewModel.scope.launchSafely(
                onError = { viewModel.update { it.copy(event = UpdateDirectCreditError) } },
                block = {
                    val innerBankAccount = viewModel.state.value.bankAccount
                    val selriNiaData =
                        SelriNiaData(
                            AppConfig.brand,
                            innerBankAccount.bsb,
                            innerBankAccount.accountNumber,
                            innerBankAccount.accountName
                        )
                    paymentRepo.postSelriNiaInfo(selriNiaData)
                    viewModel.update { it.copy(event = UpdateDirectDebitSuccess) }
                }
            )
        } else {
            // The refresh completes before the success event is set.
            viewModel.refreshPaymentData()
            viewModel.update { it.copy(event = UpdateDirectDebitSuccess) }
        }
    }
}
