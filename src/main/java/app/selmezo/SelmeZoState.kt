/*
 * Holds everything the confirmation panel renders, plus the latest event the screen reacts to.
 */
package app.selmezo

data class SelmeZoState(
    val icon: String,
    val heading: String,
    val description: String?,
    val address: Address?,
    val alert: Alert2?,
    val isSubmitting: Boolean,
    val isAddressEditable: Boolean,
    val isDefaultFootNote: Boolean,
    val event: SelmeZoEvent?,
)
