package app.selrinia

/** A one-off outcome of the PayID form (saved or failed), shown by the screen once and then cleared. */
interface PaymentEvent
