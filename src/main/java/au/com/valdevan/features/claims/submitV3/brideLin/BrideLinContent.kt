/*
 * Stacks its children in a full-size column padded 24dp with 16dp between them; each button only
 * forwards its click to the matching callback, and the screen keeps no state.
 */
package au.com.valdevan.features.claims.submitV3.brideLin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import au.com.valdevan.R

/**
 * The before-you-start screen of the submit v3 flow: its title, the continue button (submit), the
 * help option (contact us) and, when the step may be skipped, a skip button.
 */
@Composable
fun BrideLinContent(
    title: String?,
    canSkip: Boolean,
    onSkipSelected: () -> Unit,
    onViewOptionSelected: () -> Unit,
    onSubmitSelected: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // A null title drops the Text entirely; spacedBy only spaces children that are present, so
        // no empty gap is left above the continue button.
        if (title != null) {
            Text(text = title, style = MaterialTheme.typography.titleLarge)
        }
        // The filled button, first of the buttons, runs onSubmitSelected under the continue_string
        // label.
        Button(onClick = onSubmitSelected, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.continue_string))
        }
        TextButton(onClick = onViewOptionSelected, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.need_help_msg))
        }
        // With canSkip false the skip button is not composed, so this screen never calls
        // onSkipSelected.
        if (canSkip) {
            TextButton(onClick = onSkipSelected, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.direct_credit_skip))
            }
        }
    }
}
