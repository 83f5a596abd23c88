package app.makepayment

/**
 * Outcomes of loading the payment options, each a one-off event of the make payment screen that
 * MakePaymentEffectHandler acts on.
 */
object PaymentSelectionStateLoaded : MakePaymentEvent

object PaymentSelectionStateEmpty : MakePaymentEvent

object PaymentSelectionStateError : MakePaymentEvent

object PaymentSelectionStateNoOptions : MakePaymentEvent

object PaymentSelectionStateRetry : MakePaymentEvent
