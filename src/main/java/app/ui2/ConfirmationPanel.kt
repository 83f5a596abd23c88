package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.selmezo.SelmeZoState
import au.com.valdevan.R
import au.com.valdevan.features.card.ui.NewOrderCardActivity

/**
 * The address confirmation panel of the card order flow: heading, description, address and alert
 * of the state, a confirm button (off while submitting) and a link to edit the address, or to
 * contact us when it can't be edited. The top button goes back when there is history, else it
 * closes the flow.
 */
@Composable
fun ConfirmationPanel(
    state: SelmeZoState,
    hasHistory: Boolean,
    onPrimaryClick: (NewOrderCardActivity.SupportOption) -> Unit,
    onBack: () -> Unit,
    onSubmit: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier?,
) {
    Column((modifier ?: Modifier).fillMaxSize().padding(16.dp)) {
        TextButton(onClick = if (hasHistory) onBack else onClose) {
            Text(stringResource(if (hasHistory) R.string.order_card_back else R.string.order_card_close))
        }
        Text(state.heading, style = MaterialTheme.typography.h6)
        state.description?.let { Text(it) }
        state.address?.let { Text("${it.fullName}\n${it.street}\n${it.city} ${it.state} ${it.postcode}") }
        state.alert?.let { alert -> Text(listOfNotNull(alert.title, alert.description).joinToString("\n")) }
        Button(onClick = onSubmit, enabled = !state.isSubmitting) {
            Text(stringResource(R.string.order_card_confirm_address))
        }
        val editable = state.isAddressEditable
        TextButton(onClick = {
            onPrimaryClick(if (editable) NewOrderCardActivity.SupportOption.MEMBER_DETAILS else NewOrderCardActivity.SupportOption.CONTACT_US)
        }) {
            Text(stringResource(if (editable) R.string.order_card_edit_address else R.string.order_card_contact_us))
        }
    }
}
