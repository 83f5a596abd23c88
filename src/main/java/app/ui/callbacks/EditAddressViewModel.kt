package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.member.MemberDetailsRepository
import app.support.putParcelableExtra
import app.endpoint.EndpointException
import app.ui2.launchCatching
import au.com.valdevan.domain.model.alert.AlertType
import app.navigation2.StateViewModel
import au.com.valdevan.domain.model.Address
import au.com.valdevan.domain.model.MailingAddress
import au.com.valdevan.features.memberdetail.ui.editaddress.Mode

class EditAddressViewModel(
    val repo: MemberDetailsRepository,
    mode: Mode,
    address: MailingAddress?,
    isHolder: Boolean
) : StateViewModel<EditAddressState>(
    initialState = run {
        // Initialize state from Address
        val originAddress = Address(
            state = address?.state.orEmpty(),
            suburb = address?.city.orEmpty(),
            postcode = address?.postcode.orEmpty(),
            line1 = address?.street.orEmpty(),
            line2 = address?.displayLine2.orEmpty()
        )

        EditAddressState(
            isLoading = false,
            line1 = address?.street?.split("\n")?.firstOrNull().orEmpty(),
            line2 = address?.displayLine2.orEmpty(),
            suburb = address?.city.orEmpty(),
            selectedState = ConfigParcel.entries.firstOrNull {
                // Matches case-insensitively; a null or unknown state leaves nothing selected.
                it.name.equals(address?.state, ignoreCase = true)
            },
            postcode = address?.postcode.orEmpty(),
            originAddress = originAddress,
            alert = null,
            isDirty = false,
            event = null,
            showError = false,
            mode = mode,
            isHolder = isHolder
        )
    }
) {
    fun onAddressLineChange(value: String) = setState { copy(line1 = value, isDirty = true) }

    fun onAddressLine2Change(value: String) = setState { copy(line2 = value, isDirty = true) }

    fun onSuburbChange(value: String) = setState { copy(suburb = value, isDirty = true) }

    fun onAddressStateChange(value: String) = setState {
        copy(selectedState = ConfigParcel.entries.firstOrNull { it.name.equals(value, ignoreCase = true) }, isDirty = true)
    }

    fun onPostcodeChange(value: String) = setState { copy(postcode = value, isDirty = true) }

    /**
     * A failed check ends loading, as ActionRunner kind 3 launches it with ErrorHandlingContinuation:
     * an endpoint error (a refused request's message) shows as the alert, any other leaves the form.
     */
    fun onSave() {
        viewModelScope.launchCatching(onError = { e ->
            setState { copy(isLoading = false, alert = if (e is EndpointException) AlertState(e.message.orEmpty(), AlertType.Error, false) else alert) }
        }) { ValidateAddressAction(this@EditAddressViewModel)() }
    }

    /** A saved address goes back to the caller as the activity's result; a null event does nothing. */
    fun handleEvent(event: AddressUpdatedEvent?, activity: Activity) {
        if (event == null) return
        val intent = Intent()
        intent.putParcelableExtra("address_data", event.address)
        intent.putParcelableExtra("mode", state.value.mode)
        activity.setResult(-1, intent)
        activity.finishAfterTransition()
    }
}
