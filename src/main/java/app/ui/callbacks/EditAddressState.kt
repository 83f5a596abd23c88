/*
 * Immutable snapshot of the address form: field text, loading and alert state, the one-shot save
 * event and the mode.
 */
package app.ui.callbacks

import au.com.valdevan.domain.model.Address
import au.com.valdevan.features.memberdetail.ui.editaddress.Mode

data class EditAddressState(
    val isLoading: Boolean,

    // Data Fields
    val line1: String,
    val line2: String,
    val suburb: String,
    val selectedState: ConfigParcel?,
    val postcode: String,

    // Metadata
    val originAddress: Address?,

    // UI State
    val alert: AlertState?,
    val isDirty: Boolean,
    val event: AddressUpdatedEvent?,
    val showError: Boolean,

    // Config
    val mode: Mode,
    val isHolder: Boolean
) {
    /**
     * line2 is optional; line1 "1 Main St" with suburb and postcode filled but no state chosen
     * gives false.
     */
    val isComplete: Boolean
        get() = line1.isNotBlank()
                && selectedState != null
                && postcode.isNotBlank()
                && suburb.isNotBlank()
}
