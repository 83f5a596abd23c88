/*
 * Holds a card chosen as a new payment option, identified by a nonce.
 */
package au.com.valdevan.features.payments.ui.directDebit

data class CardDetails(
    val nonce: String?,
    val humanIdentifier: String?,
    val cardType: String?,
    val cardDisplayName: String?
) : NewPaymentOption {
    /**
     * Replaces the generated text so it starts with "Card(" rather than the class name.
     */
    override fun toString(): String =
        "Card(nonce=$nonce, humanIdentifier=$humanIdentifier, cardType=$cardType, cardDisplayName=$cardDisplayName)"
}
