package app.makepayment

/**
 * A one-off event of the make payment screen, held in MakePaymentState.event until handled.
 */
interface MakePaymentEvent
