/*
 * Holds the Agr details screen state and starts a guarded load: loadDetails marks loading and
 * clears any error, then runs LoadSectionContent on viewModelScope with LoadAgrDetails handling
 * failures.
 */
package app.features.agrdetails

import androidx.lifecycle.viewModelScope
import app.agr.AgrRepository
import app.navigation2.StateViewModel
import app.ui2.launchCatching

class AgrDetailsViewModel(
    val repo: AgrRepository,
) : StateViewModel<AgrDetailsState>(
    initialState = AgrDetailsState(
        isLoading = false,
        data = null,
        showError = null,
        event = null,
    )
) {

    fun loadDetails() {
        if (state.value.isLoading) return // Do not load if we're already loading.

        // Loading is set before launch, so a second call during the fetch returns early.
        setState {
            copy(
                isLoading = true,
                showError = null,
            )
        }
        viewModelScope.launchCatching(
            onError = LoadAgrDetails(this),
            block = LoadSectionContent(viewModel = this),
        )
    }
}
