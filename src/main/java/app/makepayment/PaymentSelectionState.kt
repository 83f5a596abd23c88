package app.makepayment

/**
 * Outcomes of loading the payment options, each a one-off event of the make payment screen that
 * MakePaymentEffectHandler acts on.
 */
object PaymentSelectionStateLoaded : FlagParcel

object PaymentSelectionStateEmpty : FlagParcel

object PaymentSelectionStateError : FlagParcel

object PaymentSelectionStateNoOptions : FlagParcel

object PaymentSelectionStateRetry : FlagParcel
