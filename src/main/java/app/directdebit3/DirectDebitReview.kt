package app.directdebit3

/**
 * The direct debit review screen's one-shot events: the state holds at most one, which ReviewEffects
 * handles and then clears.
 */
object DirectDebitReview {
    interface Event
}
