/*
 * Builds CardPaymentViewModel from the component's tracker and resources and reads its state. The
 * first test compares the initial state for an empty and for a filled CardDetails against the same
 * saved card. The second feeds a drop-in result through BraintreeNonceHandler, which must reach
 * both the shared DirectDebitViewModel (through UpdateBraintreeCardDetail) and the model's own
 * state, and then checks the event onCloseClicked sets.
 */
package app.directdebit.card

import app.benefits.header.AnalyticsTracker
import app.di.AppComponent
import app.resource.AndroidResources
import au.com.valdevan.BaseApplication
import au.com.valdevan.features.payments.ui.directDebit.CardDetails
import au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payments.model.Card
import payments.model.PaymentExistingInfo

/** The card step starts from a card just added (its nonce) before the saved card, whose type becomes the icon key. */
@RunWith(RobolectricTestRunner::class)
class CardPaymentViewModelTest {

    @Test
    fun initialStatePrefersTheNewCardOverTheSavedOne() {
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
        val saved = Card("card", "Card", null, PaymentExistingInfo("**** 1111", "Visa"))
        // A local function, so each call builds a fresh view model and returns only its first
        // state value. The saved card is the same for both calls.
        fun state(option: CardDetails) = CardPaymentViewModel(component.analyticsTracker.get() as AnalyticsTracker,
            component.androidResources.get() as AndroidResources, option, saved,
            UpdateBraintreeCardDetail(DirectDebitViewModel())).state.value

        // Empty details fall back to the saved card's masked number and brand, with the icon key
        // as the lower-case brand: Visa gives visa.
        assertEquals(DirectDebitCardState("**** 1111", PaymentMethodType.Card, "Visa", "visa"),
            state(CardDetails(null, null, null, null)))
        // Filled details win: their number, brand and type are used, and the saved Visa card is
        // ignored.
        assertEquals(DirectDebitCardState("**** 4444", PaymentMethodType.Card, "Mastercard", "mastercard"),
            state(CardDetails("nonce", "**** 4444", "mastercard", "Mastercard")))
    }

    @Test
    fun aDropInCardBecomesTheFlowsCardAndCloseThenAsksFirst() {
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
        // The flow starts with empty card details so that their replacement can be seen.
        val flow = DirectDebitViewModel().apply { paymentDetail = paymentDetail.copy(selectedOption = CardDetails(null, null, null, null)) }
        val model = CardPaymentViewModel(component.analyticsTracker.get() as AnalyticsTracker, component.androidResources.get() as AndroidResources,
            flow.paymentDetail.selectedOption as CardDetails, Card("card", "Card", null, null), UpdateBraintreeCardDetail(flow))

        // The handler takes nonce, type, brand and last four digits. The last four come back
        // masked, as "**** 1111".
        BraintreeNonceHandler(model)("nonce", "visa", "Visa", "1111")
        assertEquals(CardDetails("nonce", "**** 1111", "visa", "Visa"), flow.paymentDetail.selectedOption)
        // Unlike the initial states above, the drop-in card leaves the state dirty.
        assertEquals(DirectDebitCardState("**** 1111", PaymentMethodType.Card, "Visa", "visa", isDirty = true), model.state.value)
        model.onCloseClicked()
        assertEquals(AonValuePickerState, model.state.value.event)
    }
}
