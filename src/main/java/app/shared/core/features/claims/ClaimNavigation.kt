package app.shared.core.features.claims

/**
 * The claim flow host that ClaimAddPaymentFragment reports to (written from its one caller: no file
 * has it). No activity of the program implements it.
 */
interface ClaimNavigation {
    /** The add-payment step is done (its back). */
    fun onPaymentDone()
}
