package app.selmezo

/** Submitting the card order failed. */
object GenericSubmitError : SelmeZoEvent
