package app.refresh

/** Sent on the capability refresher's channel when the capabilities must be fetched anew (a 403). */
object CapabilityUpdate
