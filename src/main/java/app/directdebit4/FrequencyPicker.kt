/*
 * Shows payment frequencies as radio options in a modal bottom sheet, built from the given rates
 * or, when options is null, from six fixed disabled rows. Picking a row sends the matching rate to
 * onSelected, then hides the sheet and calls onDismissRequest from a coroutine. A progress bar
 * sits above the list while showFrequency is true.
 */
package app.directdebit4

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import app.ui.cards2.RadioButtonItem
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.ui2.RadioButtonColumn
import au.com.valdevan.features.payments.ui.v1.PaymentFrequencyRate
import kotlinx.coroutines.launch

/**
 * Fallback rows whose ids are the lowercased labels, so "Half yearly" gets the id "half yearly".
 * All of them are disabled, and selection is ignored while they are shown.
 */
private val defaultOptions = arrayListOf(
    "Weekly",
    "Fortnightly",
    "Monthly",
    "Quarterly",
    "Half yearly",
    "Yearly"
).map { RadioButtonItem(id = it.lowercase(), label = it, subtitle = null, isEnable = false) }


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowFrequencyPicker(
    onDismissRequest: () -> Unit,
    showFrequency: Boolean,
    options: List<PaymentFrequencyRate>?,
    rate: PaymentFrequencyRate?,
    onSelected: (PaymentFrequencyRate) -> Unit,
    modifier: Modifier = Modifier
) {
    // Space kept below the content for the bottom window insets of the sheet.
    val density = LocalDensity.current
    // The sheet's bottom window inset converted to dp. It is added back by the Spacer at the end
    // of the sheet, because contentWindowInsets is set to zero.
    val bottomPadding = with(density) { BottomSheetDefaults.windowInsets.getBottom(density).toDp() }

    // Setting skipPartiallyExpanded means the sheet opens fully expanded, with no half-height
    // stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,)
    val scope = rememberCoroutineScope()

    // Each row's id is the rate's frequency, so a click can be mapped back to its rate.
    val items = options?.mapNotNull {
        // A rate with a null frequency produces no row. An empty options list gives an empty list,
        // not the defaults.
        RadioButtonItem(
            id = it.frequency ?: return@mapNotNull null,
            label = it.frequencyDisplay!!,
            subtitle = it.amountDisplay,
            isEnable = true
        )
    } ?: defaultOptions
    // Nothing is selected when rate is null or when its frequency matches no row id.
    val selectedOption = items.firstOrNull { it.id == rate?.frequency }

    val nestedScrollConnection = rememberNestedScrollInteropConnection()
    val onOptionSelected = { option: RadioButtonItem ->
        if (options != null) {
            val rate =
                options.firstOrNull { it.frequency == option.id } ?: options.last()
            onSelected(rate)
            // The hide animation finishes before onDismissRequest runs, so the caller removes the
            // sheet only once it is already off screen.
            scope.launch {
                sheetState.hide()
                onDismissRequest()
            }
        }
    }
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.surface,
        dragHandle = { BottomSheetDefaults.DragHandle(Modifier.nestedScroll(nestedScrollConnection)) },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        if (showFrequency) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // The content and the drag handle share one nested-scroll connection, so they scroll
        // together with the enclosing view hierarchy.
        val contentModifier = Modifier.verticalScroll(rememberScrollState()).nestedScroll(nestedScrollConnection)
        RadioButtonColumn(items, selectedOption, onOptionSelected, contentModifier, PaddingValues(end = 8.dp))
        Spacer(modifier = Modifier.height(bottomPadding))
    }
}
