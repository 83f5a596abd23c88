/*
 * Handles a card returned by Braintree. It formats the card's identifier into the
 * direct_debit_card_number string and sends the new CardDetails, with its nonce, to the parent
 * view model. It then shows the card on screen and marks the state dirty.
 */
package app.directdebit.card

import au.com.valdevan.R
import au.com.valdevan.features.payments.ui.directDebit.CardDetails

internal class BraintreeNonceHandler(private val viewModel: CardPaymentViewModel) :
    Function4<String, String?, String?, String?, Unit> {
    override fun invoke(
        nonce: String,
        cardType: String?,
        cardDisplayName: String?,
        humanIdentifier: String?
    ) {

        val cc = humanIdentifier.orEmpty()
        val humanString = viewModel.androidResource.getFormattedString(R.string.direct_debit_card_number, cc)
        val newPaymentOption = CardDetails(
            nonce = nonce,
            humanIdentifier = humanString,
            cardDisplayName = cardDisplayName,
            cardType = cardType
        )

        // This runs before setState, so if the parent's selection is not a card, its
        // AssertionError leaves the screen state unchanged.
        viewModel.onNewCardDetail(newPaymentOption)

        viewModel.setState {
            copy(
                humanIdentifier = humanString,
                cardDisplayName = cardDisplayName,
                cardDynamicIconRes = cardType,
                isDirty = true
            )
        }
    }
}
