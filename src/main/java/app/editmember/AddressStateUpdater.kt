/*
 * Produces a copy of the state with one address replaced and the form marked dirty. Kind 0 sets
 * the residential address, and any other kind sets the postal one.
 */
package app.editmember

import au.com.valdevan.domain.model.MailingAddress

internal class AddressStateUpdater(
    private val address: MailingAddress,
    private val kind: Int
) : (EditMemberDetailState) -> EditMemberDetailState {

    override fun invoke(state: EditMemberDetailState) =
        if (kind == 0) {
            state.copy(
                isDirty = true,
                residentialAddress = address
            )
        } else {
            state.copy(
                isDirty = true,
                postalAddress = address
            )
        }
}
