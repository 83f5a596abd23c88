package app.directdebit3

/**
 * A card as the payment type chosen for review.
 */
data class SelectedCard(
    val humanIdentifier: String,
    val cardType: String,
    val cardDisplayName: String?,
) : SelectedPaymentType
