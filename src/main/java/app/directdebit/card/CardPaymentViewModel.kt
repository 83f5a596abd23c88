/*
 * State holder for the card or PayPal payment-detail screen. The first DirectDebitCardState comes
 * from the option the user picked and the option already on file. The screen view is tracked once,
 * at construction. Button handlers pass state-transform functions to update, while
 * onNewCardDetail, called from BraintreeNonceHandler, sends a new card to the parent view model.
 */
package app.directdebit.card

import app.adapter.text.MaskedNumberFormatter
import app.benefits.header.AnalyticsTracker
import app.claims.review.BankAccountStateLambda
import kotlinx.coroutines.flow.StateFlow
import app.navigation2.StateViewModel
import app.resource.AndroidResources
import au.com.valdevan.features.payments.ui.directDebit.BankDetails
import au.com.valdevan.features.payments.ui.directDebit.CardDetails
import au.com.valdevan.features.payments.ui.directDebit.NewPaymentOption
import au.com.valdevan.features.payments.ui.directDebit.PayPalPaymentOption
import payments.model.Card
import payments.model.PayPal
import payments.model.PaymentOption

internal class CardPaymentViewModel(private val analytics: AnalyticsTracker,
                                    val androidResource: AndroidResources,
                                    newPaymentOption: NewPaymentOption,
                                    existingPaymentOption: PaymentOption,
                                    val onNewCardDetail: UpdateBraintreeCardDetail,
) : StateViewModel<DirectDebitCardState>(getInitialState(newPaymentOption, existingPaymentOption)) {

    /**
     * This throws for BankDetails, but getInitialState already fails for that case while the
     * superclass is being built.
     */
    private val screenName = getScreenName(newPaymentOption)

    init {
        analytics.track(screen = screenName)
    }

    /** The screen's state as the screen collects it. */
    val uiState: StateFlow<DirectDebitCardState> get() = state

    /** Close ends the flow; with a new card not yet saved it asks first. */
    @Suppress("UNCHECKED_CAST")
    fun onCloseClicked() = update(BankAccountStateLambda(if (state.value.isDirty) 16 else 14) as (DirectDebitCardState) -> DirectDebitCardState)

    /** Opens the drop-in for the screen's payment method (CardStateHandler's LaunchBraintree). */
    @Suppress("UNCHECKED_CAST")
    fun onChangeCardClicked() = update(CardStateHandler(this, 1) as (DirectDebitCardState) -> DirectDebitCardState)

    /** Goes on with the card shown. */
    @Suppress("UNCHECKED_CAST")
    fun onNextClicked() = update(BankAccountStateLambda(18) as (DirectDebitCardState) -> DirectDebitCardState)

    companion object {
        private fun getScreenName(paymentOption: NewPaymentOption): String {
            return when (paymentOption) {
                is CardDetails -> "payment_details_card"
                is PayPalPaymentOption -> "payment_details_paypal"
                is BankDetails ->  throw IllegalStateException("Bank payment option is not supported")
            }
        }

        private fun getInitialState(paymentOption: NewPaymentOption, currentPaymentOption: PaymentOption): DirectDebitCardState {
            return when (paymentOption) {
                is CardDetails -> {
                    // A non-empty nonce means a card was entered in this flow, so its fields are
                    // shown as given; a null or empty nonce falls back to the saved card.
                    if (paymentOption.nonce?.isNotEmpty() == true) {
                        DirectDebitCardState(
                            humanIdentifier = paymentOption.humanIdentifier,
                            paymentMethodType = PaymentMethodType.Card,
                            cardDisplayName = paymentOption.cardDisplayName,
                            cardDynamicIconRes = paymentOption.cardType
                        )
                    } else {
                        // Without a saved Card that has existingInfo, only the payment type is set
                        // and the text fields stay null.
                        val existingInfo = (currentPaymentOption as? Card)?.existingInfo
                        if (existingInfo != null) {
                            // Example: cardType "VISA" gives cardDisplayName "VISA" and an icon
                            // from MaskedNumberFormatter.format("VISA"); a null cardType gives ""
                            // and a null icon.
                            val cardType = existingInfo.cardType.orEmpty()
                            val cardDynamicIconRes = existingInfo.cardType?.let {
                                MaskedNumberFormatter.format(it)
                            }
                            DirectDebitCardState(
                                humanIdentifier = existingInfo.humanIdentifier,
                                paymentMethodType = PaymentMethodType.Card,
                                cardDisplayName = cardType,
                                cardDynamicIconRes = cardDynamicIconRes
                            )
                        } else DirectDebitCardState(paymentMethodType = PaymentMethodType.Card)
                    }
                }
                is PayPalPaymentOption ->  {
                    val option = currentPaymentOption as? PayPal
                    // PayPal needs a saved PayPal option with existingInfo; otherwise error throws
                    // IllegalStateException and no view model is built.
                    val existingInfo = option?.existingInfo ?: error("PayPal details are missing")
                    DirectDebitCardState(
                        humanIdentifier = existingInfo.humanIdentifier,
                        paymentMethodType = PaymentMethodType.PayPal
                    )
                }
                is BankDetails -> error("Bank payment option is not supported")
            }
        }
    }
}
