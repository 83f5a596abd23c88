/*
 * Screen state for the card or PayPal step: isDirty marks an unsaved new card, and event holds a
 * pending action.
 */
package app.directdebit.card

internal data class DirectDebitCardState(
    val humanIdentifier: String? = null,
    val paymentMethodType: PaymentMethodType,
    val cardDisplayName: String? = null,
    val cardDynamicIconRes: String? = null,
    val isDirty: Boolean = false,
    val event: CardEvent? = null
)
