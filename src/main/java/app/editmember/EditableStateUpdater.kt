package app.editmember

import app.auth.flow.FeatureFlag

internal class EditableStateUpdater(
    private val owner: ContactDetailsViewModel,
    private val hasMultipleUpdated: Boolean,
    private val hasUpdateSuccessAlert: Boolean
) : (EditMemberDetailState) -> EditMemberDetailState {

    /**
     * Offers every ContactType. shouldEnablePMoc is true if either flag is. Address editing
     * follows the CONTACT_ADDRESS_EDIT flag.
     */
    override fun invoke(state: EditMemberDetailState) =
        state.copy(
            displayContactMethods = ContactType.entries,
            shouldEnablePMoc = hasMultipleUpdated || hasUpdateSuccessAlert,
            allowEditingAddress = owner.featureToggles.isEnabled(FeatureFlag.CONTACT_ADDRESS_EDIT)
        )
}
