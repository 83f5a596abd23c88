package app.directdebit3

/**
 * A card as the payment type chosen for review.
 */
data class FlagParcel(
    val humanIdentifier: String,
    val cardType: String,
    val cardDisplayName: String?,
) : DirectDebitLoadingState
