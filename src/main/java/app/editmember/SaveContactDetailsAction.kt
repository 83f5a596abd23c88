/*
 * Saves the edited contact details. It builds updated contact data from the view model's state,
 * sends it to the repository, stores a timestamp when an address state changed, and then clears
 * loading with a success event and address editing turned off. The state is read once at the
 * start, so edits made while the call suspends are not part of the save.
 */
package app.editmember

import au.com.valdevan.domain.model.toEditMemberDetailsData

internal class SaveContactDetailsAction(
    private val viewModel: ContactDetailsViewModel,
) {

    suspend operator fun invoke() {
        val state = viewModel.state.value

        // When the same-as-residential flag is set, the residential address is saved as the
        // mailing address. If that residential address is null, takeIf yields null and the postal
        // address is used instead.
        val contactData = state.contactData.copy(
            residentialAddress = state.residentialAddress,
            mailingAddress = state.residentialAddress.takeIf { state.isPostalAddressSameAsResidential }
                ?: state.postalAddress,
            mobilePhone = state.mobilePhone,
            homePhone = state.homePhone,
            workPhone = state.workPhone,
            email = state.email,
            preferredContactMethod = state.contactMethod,
        )

        val updatedData = contactData.toEditMemberDetailsData()

        viewModel.repo.updateMemberDetails(updatedData)

        // Stores the time whenever a saved address moves to another state
        val isResidentialAddressStateChecked = viewModel.state.value.contactData.residentialAddress?.state.equals(viewModel.state.value.residentialAddress?.state,true)
        // equals with ignoreCase on nullable strings treats null against null as equal, so two
        // missing states count as unchanged, and "ab" against "AB" also counts as unchanged.
        val isMailingAddressStateChecked = viewModel.state.value.contactData.mailingAddress?.state.equals(contactData.mailingAddress?.state,true)
        if (!isResidentialAddressStateChecked || !isMailingAddressStateChecked) {
            val currentTimeMillis = System.currentTimeMillis()
            val editor = viewModel.addressChangeStore.sharedPreferences.edit()
            editor.putLong("addressStateChangeTimeKey", currentTimeMillis)
            // commit writes synchronously, and its success result is ignored.
            editor.commit()
        }

        // This runs only after updateMemberDetails returns. If that call throws, this update is
        // skipped.
        viewModel.update {
            it.copy(isLoading = false, event = SuccessfullyUpdated(contactData), allowEditingAddress = false)
        }
    }
}
