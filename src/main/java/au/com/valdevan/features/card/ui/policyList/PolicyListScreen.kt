/*
 * Renders the member list from the order view model's state flow and turns its one-shot events
 * into navigation. The view model and the event handler are created once per composition; loading
 * starts only when no list is held yet, and each new non-null event is passed to the handler. The
 * body picks one of three states: a spinner, an error with retry, or the selectable rows with
 * Next.
 */
package au.com.valdevan.features.card.ui.policyList

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.card.policy.AddressEventHandler
import app.card.policy.OrderCardMemberViewModel
import app.support.findNavController
import au.com.valdevan.R
import au.com.valdevan.features.card.ui.NewOrderCardActivity

/**
 * The order card flow's first screen: the members whose card can be reordered, one to pick, and Next, which looks up
 * the member's address and goes on (AddressEventHandler) to the onboarding or the address confirmation.
 */
@Composable
fun PolicyListScreen(fragment: PolicyListFragment) {
    // Scoped to the fragment, so the same view model and its state survive recomposition instead
    // of being rebuilt on every pass.
    val viewModel = remember { ViewModelProvider(fragment)[OrderCardMemberViewModel::class.java] }
    val state = viewModel.state.collectAsState()
    // The handler keeps the State object rather than a snapshot, so handle() reads whatever value
    // is current when it runs.
    val handler = remember { AddressEventHandler(viewModel, state, fragment.findNavController(), fragment.requireActivity() as NewOrderCardActivity) }
    // Keyed on the view model, so it runs once; a view model that already holds a list, for
    // example after returning to this screen, does not reload.
    LaunchedEffect(viewModel) { if (viewModel.state.value.policyList == null) viewModel.loadMembers() }
    // Reruns whenever the event changes; a null event means nothing is pending and is skipped.
    LaunchedEffect(state.value.event) { if (state.value.event != null) handler.handle() }

    val value = state.value
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.order_card_select_member))
        // Order matters: loading wins over error, and the list shows only when neither is set.
        when {
            value.isLoading -> CircularProgressIndicator()
            value.showError -> {
                Text(stringResource(R.string.order_card_members_error))
                Button(onClick = { viewModel.loadMembers() }) { Text(stringResource(R.string.order_card_retry)) }
            }
            else -> {
                // A null list renders no rows, leaving only the Next button.
                value.policyList.orEmpty().forEach { person ->
                    val selected = person.contactId == value.selectedPolicyId
                    // Selection is kept as the contact id in state; a row is selected when its
                    // contactId equals selectedPolicyId, and both the row and its radio button
                    // share this action.
                    val select = { viewModel.setState { copy(selectedPolicyId = person.contactId) } }
                    Row(Modifier.selectable(selected = selected, onClick = select)) {
                        RadioButton(selected = selected, onClick = select)
                        Column {
                            Text(person.name)
                            Text(person.role)
                        }
                    }
                }
                // Disabled until a member is picked and while the address lookup runs, so Next
                // cannot start a second lookup.
                Button(
                    onClick = { viewModel.onNextClicked() },
                    enabled = value.selectedPolicyId != null && !value.isAddressLoading,
                ) { Text(stringResource(R.string.next)) }
            }
        }
    }
}
