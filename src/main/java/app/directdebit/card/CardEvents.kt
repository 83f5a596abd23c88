package app.directdebit.card

/** The direct debit card screen was closed. */
object CardClosed : CardEvent

/** The card details were saved. */
object CardSaved : CardEvent

/** The card screen asks for its value picker. */
object AonValuePickerState : CardEvent

/** The card screen hands on to the claims service. */
object ClaimsServiceClient : CardEvent
