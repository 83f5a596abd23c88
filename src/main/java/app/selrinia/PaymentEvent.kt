package app.selrinia

/** A one-off outcome of the PayID form (saved or failed), shown by the screen once and then cleared. */
interface PaymentEvent

/** The details were saved: the screen reports success and closes. */
object DetailsSaved : PaymentEvent

/** Saving failed: the screen stays and shows an error dialog. */
object SaveFailed : PaymentEvent
