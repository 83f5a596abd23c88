/*
 * Refreshes which contact options and edits the screen allows.
 */
package app.editmember

import app.auth.flow.FeatureFlag

internal class EditableStateUpdater(
    private val owner: ContactDetailsViewModel,
    private val isSwitchToMailAllowed: Boolean,
    private val isSwitchToEmailAllowed: Boolean
) : (EditMemberDetailState) -> EditMemberDetailState {

    /**
     * Always offers every ContactType entry. shouldEnablePMoc is true when either switch is
     * allowed. Address editing follows the CONTACT_ADDRESS_EDIT flag, read from the owner's
     * toggles on each call.
     */
    override fun invoke(state: EditMemberDetailState) =
        state.copy(
            displayContactMethods = ContactType.entries,
            shouldEnablePMoc = isSwitchToMailAllowed || isSwitchToEmailAllowed,
            allowEditingAddress = owner.featureToggles.isEnabled(FeatureFlag.CONTACT_ADDRESS_EDIT)
        )
}
