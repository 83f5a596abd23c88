/*
 * Decides whether a new claim can start straight away or the user must first see a prompt about
 * direct credit into a bank account. It fires the new-claim navigation and leaves loadingState at
 * LOADING in three cases: payments are off, the stored userHasSelriNia preference is set, or the
 * fetched info holds a bank account. Otherwise it switches to READY and posts a result screen.
 * That screen's text and buttons depend on whether the member's capabilities include payments.
 */
package app.claim

import androidx.annotation.StringRes
import app.auth.flow.FeatureFlag
import app.benefits.header.LoadState
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.navigation2.ScreenContentData
import au.com.valdevan.R
import au.com.valdevan.features.common.ResultScreenData

/**
 * This sets LiveData values directly, which LiveData allows only on the main thread, so the
 * coroutine must run there. Only the result screen data goes through postValue.
 */
suspend fun creditCheck(viewModel:CreditCheckViewModel) {
    viewModel.loadingState.value = LoadState.LOADING
    if (!viewModel.featureToggles.isEnabled(FeatureFlag.ENABLE_PAYMENTS))
        viewModel.navigationEvent.value = NavigateToNewClaim.INSTANCE
    else if (viewModel.paymentRepo.preferences.getBoolean("userHasSelriNia", false))
        viewModel.navigationEvent.value = NavigateToNewClaim.INSTANCE
    else {
        // A null response, null selriNiaInfo and null bankAccount all lead to the prompt.
        when (viewModel.paymentRepo.fetchSelriNiaInfo()?.selriNiaInfo?.bankAccount) {
            null -> {
                viewModel.loadingState.value = LoadState.READY
                // Any payments capability counts, even an empty one. A null capability set or null
                // payments selects the no-benefits texts.
                val hasPayments = viewModel.userContactDataRepo.capabilityProvider.getCapabilities()?.payments != null
                @StringRes
                val title: Int
                @StringRes
                val body: Int
                @StringRes
                val actionText: Int
                when (hasPayments) {
                    true -> {
                        title = R.string.add_bank_account
                        body = R.string.direct_credit_msg_intro
                        actionText = R.string.direct_credit_skip
                    }
                    else -> {
                        title =
                            R.string.direct_credit_title_no_benefits
                        body =
                            if (viewModel.featureToggles.isEnabled(FeatureFlag.BYPASS_DIRECT_CREDIT_CHECKS))
                                R.string.direct_credit_skip_only_msg
                            else
                                R.string.direct_credit_no_benefits_msg
                        actionText =
                            R.string.direct_credit_no_benefits_skip
                    }
                }
                val primaryButton: ResultScreenButton
                val secondaryButton: ResultScreenButton?
                with(viewModel.androidResource) {
                    // With payments, the user can add bank details or skip to the new claim under
                    // actionText. Without payments, a single button leads to the new claim.
                    if (hasPayments) {
                        primaryButton = ResultScreenButton(
                            title = getString(R.string.new_claim_title2),
                            icon = R.drawable.ic_right_arrow_outlined,
                            onClick = {
                                viewModel.navigationEvent.value = NavigateToAddBankDetails
                            }
                        )
                        secondaryButton = ResultScreenButton(
                            title = getString(actionText),
                            icon = R.drawable.ic_skip_next_outlined,
                            onClick = { viewModel.navigationEvent.value = NavigateToNewClaim.INSTANCE }
                        )
                    } else {
                        primaryButton = ResultScreenButton(
                            title = getString(R.string.new_claim_title),
                            icon = R.drawable.ic_add,
                            onClick = { viewModel.navigationEvent.value = NavigateToNewClaim.INSTANCE }
                        )
                        secondaryButton = null
                    }
                    val rsData = ScreenContentData(
                        iconCode = "internal:credit_card_outlined",
                        title = getString(title),
                        body = getString(body)
                    )
                    val anchoredButtonData =
                        AnchoredButtonData(
                            primaryButton = primaryButton,
                            secondaryButton = secondaryButton
                        )
                    // postValue delivers later on the main thread, after loadingState has already
                    // turned READY.
                    viewModel.resultScreenData.postValue(ResultScreenData(rsData, anchoredButtonData))
                }
            }
            else -> viewModel.navigationEvent.value = NavigateToNewClaim.INSTANCE
        }
    }
}
