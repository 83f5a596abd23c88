package app.ui.callbacks

import au.com.valdevan.domain.model.Address
import au.com.valdevan.domain.model.MailingAddress
import au.com.valdevan.domain.model.alert.AlertType

class ValidateAddressAction(
    private val viewModel: EditAddressViewModel
) {
    suspend operator fun invoke() {
        viewModel.setState { copy(isLoading = true, alert = null, showError = true) }

        val current = viewModel.state.value
        val addressToValidate = Address(
            state = current.selectedState?.name?.lowercase() ?: "",
            suburb = current.suburb,
            postcode = current.postcode,
            line1 = current.line1,
            line2 = current.line2
        )

        val result = viewModel.repo.validateAddress(addressToValidate)

        // Null data counts as invalid, and the result message is shown as a minor, actionable
        // alert.
        if (result.data?.valid == true) {
            // This copies the snapshot read before the call, so edits made during validation are
            // overwritten. The checked address goes back to the edit-contact screen as the
            // AddressUpdatedEvent that ActionHandlerFunction kind 3 builds (the state's name from the
            // selection), which the form's effect hands to handleEvent.
            val updated = current.copy(
                isLoading = false,
                originAddress = addressToValidate,
                showError = false,
                event = AddressUpdatedEvent(MailingAddress(city = addressToValidate.suburb, postcode = addressToValidate.postcode,
                    state = current.selectedState?.name, street = addressToValidate.line1, line2 = addressToValidate.line2), current.mode),
            )
            viewModel.update { updated }
        } else {
            viewModel.setState {
                copy(
                    isLoading = false,
                    alert = AlertState(message = result.message, type = AlertType.Error, true)
                )
            }
        }
    }

}
