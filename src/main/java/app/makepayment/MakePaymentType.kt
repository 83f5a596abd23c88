package app.makepayment

/**
 * The member's payment standing shown on the make payment screen, held in MakePaymentState.type.
 */
interface MakePaymentType
