/*
 * Builds the confirmation state from the supplied card data and runs the order submission against
 * the repository. The initial state copies the data fields, starts editable and not submitting,
 * and holds NoOpEvent. Each submit sets isSubmitting, then replaces the event with a success or an
 * error outcome.
 */
package app.selmezo

import androidx.lifecycle.viewModelScope
import app.navigation2.StateViewModel
import app.ordercard.OrderCardRepository
import au.com.valdevan.common.composable.ResultStateData
import au.com.valdevan.features.card.data.model.SelmeZoData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber

class SelmeZoViewModel(
    private val orderCardRepo: OrderCardRepository,
    private val contactId: String,
    data: SelmeZoData,
) : StateViewModel<SelmeZoState>(
    initialState = SelmeZoState(
        icon = data.icon,
        heading = data.heading,
        description = data.description,
        address = data.address?.let { Address(it.fullName, it.street, it.city, it.state, it.postcode) },
        alert = data.alert?.let { Alert2(it.severity, it.description, it.title) },
        isSubmitting = false,
        isAddressEditable = true,
        isDefaultFootNote = true,
        event = NoOpEvent,
    ),
) {

    fun submit() {
        viewModelScope.launch { submitOrder() }
    }

    private suspend fun submitOrder() {
        // isSubmitting stays true until one of the branches below clears it.
        setState { copy(isSubmitting = true) }

        try {
            val result = orderCardRepo.fetchOrderCard(contactId)
            setState { copy(isSubmitting = false, event = SubmitSuccess(ResultStateData(result.heading, result.description, null, result.icon, null, anchoredButtonData = null))) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("SelmeZoViewModel").e(e, "Error submitting order card")
            setState { copy(isSubmitting = false, event = GenericSubmitError) }
        }
    }
}
