/*
 * Holds the address form's state, built from an optional mailing address. Each input callback
 * replaces the state through setState with a copy that changes one field. Saving starts
 * validation, and a save event becomes the activity's result.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import app.card.policy.ActionRunner
import app.member.MemberDetailsRepository
import app.support.putParcelableExtra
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

        /**
         * A street such as "Unit 2\n5 High St" gives line1 "Unit 2", while originAddress above
         * keeps the whole street.
         */
        EditAddressState(
            isLoading = false,
            line1 = address?.street?.split("\n")?.firstOrNull().orEmpty(),
            line2 = address?.displayLine2.orEmpty(),
            suburb = address?.city.orEmpty(),
            selectedState = ConfigParcel.entries.firstOrNull {
                // Matches the enum name ignoring case; a null or unknown state leaves no
                // selection.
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
    // Every field edit sets isDirty, and none of these methods sets it back to false.
    fun onAddressLineChange(value: String) = setState { copy(line1 = value, isDirty = true) }

    fun onAddressLine2Change(value: String) = setState { copy(line2 = value, isDirty = true) }

    fun onSuburbChange(value: String) = setState { copy(suburb = value, isDirty = true) }

    fun onAddressStateChange(value: String) = setState {
        // An unrecognised value clears the selection but still marks the form dirty.
        copy(selectedState = ConfigParcel.entries.firstOrNull { it.name.equals(value, ignoreCase = true) }, isDirty = true)
    }

    fun onPostcodeChange(value: String) = setState { copy(postcode = value, isDirty = true) }

    /**
     * Checks and saves the address: the compiled reference to this call, ActionRunner kind 3, holds its
     * body (ValidateAddressAction, whose failures ErrorHandlingContinuation handles).
     */
    fun onSave() {
        ActionRunner(0, this, EditAddressViewModel::class.java, "onSave", "onSave()V", 0, 3).invoke()
    }

    /** A saved address goes back to the caller as the activity's result; a null event does nothing. */
    fun handleEvent(event: AddressUpdatedEvent?, activity: Activity) {
        if (event == null) return
        val intent = Intent()
        intent.putParcelableExtra("address_data", event.address)
        // The mode comes from the current state, not from the event's own mode.
        intent.putParcelableExtra("mode", state.value.mode)
        // -1 is the value of Activity.RESULT_OK, so the caller sees a successful result.
        activity.setResult(-1, intent)
        activity.finishAfterTransition()
    }
}
