package app.ui.cards2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.directdebit.card.DirectDebitCardState
import au.com.valdevan.R

/**
 * The direct debit card screen's body as its compiled content calls it: the card on file (its type
 * and masked number) while [enabled], that is while the state holds one, and the change card button.
 */
internal class CardStateContent(
    private val state: DirectDebitCardState,
    private val onChangeCard: () -> Unit,
    private val enabled: Boolean,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Body() }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Body() {
        Text(stringResource(R.string.credit_card_details_title), Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
        if (enabled) {
            state.cardDisplayName?.takeIf { it.isNotBlank() }?.let {
                Text(it, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.labelMedium)
            }
            Text(state.humanIdentifier.orEmpty(), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodyLarge)
        }
        OutlinedButton(onChangeCard, Modifier.padding(16.dp)) { Text(stringResource(R.string.direct_debit_change_card)) }
    }
}
