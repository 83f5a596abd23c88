package app.adapter.text

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.cards2.RadioButtonItem
import app.cards.cards2.ScreenScrollState
import app.payment.selection.DirectDebitSelectionState

/**
 * Public entry point composable for the direct debit payment type selection flow.
 *
 * @param state Current direct debit selection state containing payment type options.
 * @param onCloseClick Callback invoked when user clicks the back navigation button.
 * @param onPaymentTypeChange Callback invoked when user selects a different payment type.
 * @param modifier Optional [Modifier] for styling the screen container.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentTypeContent(
    state: DirectDebitSelectionState,
    onCloseClick: () -> Unit,
    onPaymentTypeChange: (id: String) -> Unit,
    onRetry: () -> Unit,
    onNextClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Pinned, so the top bar stays in place while content scrolls.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    val screenScrollState = ScreenScrollState(rememberScreenState(), rememberScrollState())

    // Without loaded data the list is empty, so no item can be selected.
    val paymentTypes = state.data?.paymentTypes?.map { RadioButtonItem(it.id, it.title) } ?: emptyList()

    // Recomputed only when the state's selected type changes; in between, the local selection set
    // by the body is kept.
    val (selectedPaymentTypeItem, setSelectedPaymentTypeItem) =
        remember(state.selectedPaymentType) {
            mutableStateOf(
                paymentTypes.find {
                    // No matching id leaves the selection null, showing nothing selected.
                    it.id == state.selectedPaymentType?.id
                },
            )
        }

    Scaffold(
        topBar = {
            PaymentTypeTopBar(
                onCloseClick = onCloseClick,
                scrollBehavior = scrollBehavior,
            )
        },
        containerColor = ColorSource.fromResource(R.color.screen_background),
    ) { paddingValues ->
        PaymentTypeBody(
            modifier = modifier,
            paddingValues = paddingValues,
            state = state,
            onRetry = onRetry,
            scrollBehavior = scrollBehavior,
            scrollState = screenScrollState,
            onNextClick = onNextClick,
            paymentTypes = paymentTypes,
            selectedItem = selectedPaymentTypeItem,
            onSelectedItemChange = setSelectedPaymentTypeItem,
            onPaymentTypeChange = onPaymentTypeChange,
        )
    }
}
