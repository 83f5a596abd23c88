package app.ui.callbacks

import app.member.MemberDetailsRepository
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
)
