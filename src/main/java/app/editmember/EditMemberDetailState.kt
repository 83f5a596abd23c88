/*
 * Immutable snapshot of the edit-member contact screen. It is replaced whole through copy by the
 * updater functions in this package. Those updaters set isDirty whenever an address or the
 * same-as-residential flag changes. The event field carries a one-off outcome that a mapper later
 * clears back to null.
 */
package app.editmember

import au.com.valdevan.domain.model.MailingAddress
import au.com.valdevan.domain.model.UserContactData

data class EditMemberDetailState(
    val isLoading: Boolean,
    val isDirty: Boolean,
    val mobilePhone: String,
    val homePhone: String,
    val workPhone: String,
    val email: String,
    val contactMethod: String,
    val postalAddress: MailingAddress?,
    val residentialAddress: MailingAddress?,
    val isPostalAddressSameAsResidential: Boolean,
    val contactData: UserContactData,
    val role: String,
    val isHolder: Boolean,
    val alert: Alert?,
    val event: EditMemberEvent?,
    val displayContactMethods: List<ContactType>,
    val shouldEnablePMoc: Boolean,
    val showingMultipleUpdatedPrompt: Boolean,
    val allowEditingAddress: Boolean
)
