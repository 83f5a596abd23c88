/*
 * Carries an updated mailing address together with the form's edit mode.
 */
package app.ui.callbacks

import au.com.valdevan.domain.model.MailingAddress
import au.com.valdevan.features.memberdetail.ui.editaddress.Mode

data class AddressUpdatedEvent(
    val address: MailingAddress,
    val mode: Mode,
) {
    override fun toString(): String = "SuccessfullyUpdated(address=$address, mode=$mode)"
}
