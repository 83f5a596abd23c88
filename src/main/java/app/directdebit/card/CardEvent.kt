package app.directdebit.card

/** A one-off event of the direct debit card screen, cleared by setting it to null. */
interface CardEvent
