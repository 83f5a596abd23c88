/*
 * Wires the bank account view model into a toggled content section with back handling, navigation
 * events and analytics, and computes rounded bounding boxes of flat x/y arrays; on the JVM the
 * functions live in class TransitionScreens.
 */
@file:JvmName("TransitionScreens")

package app.ui2

import android.graphics.RectF
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import app.adapter.text.ButtonBar
import app.claims.review.BankAccountContent
import app.claims.review.DirectDebitBankAccountState
import app.claims.review.DirectDebitBankAccountViewModel
import app.claims.review.NavigationEventHandler
import app.claims.review.PaymentDetailsAnalyticsCollector
import app.dialog.DialogManager
import androidx.navigation.NavController

@Composable
fun EditTransitionContent(viewModel: DirectDebitBankAccountViewModel, navigator: NavController, dialogManager: DialogManager) {
    val activity = LocalContext.current as FragmentActivity
    val viewModelState: State<DirectDebitBankAccountState> = StateCollector.collectState(viewModel.state)
    ButtonBar.Content(onClick = viewModel::onBackPressed)
    val isEditMode = viewModelState.value.isEditMode
    ToggleSwitch(
        isEditMode,
        { viewModelState.value.isEditMode },
        null,
        false,
        null,
        "Edit transition animation",
        null,
    ) {
        BankAccountContent(
            viewModel = viewModel,
            stateHolder = viewModelState as MutableState<DirectDebitBankAccountState>,
        )
    }
    val transitionEffect = viewModelState.value.event
    // Keyed on the state's event, so the navigation handler is relaunched each time a new event
    // arrives.
    LaunchedEffect(transitionEffect, NavigationEventHandler(viewModelState as MutableState<*>, activity, navigator, viewModel, dialogManager, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(viewModel, PaymentDetailsAnalyticsCollector(viewModel, null) as suspend CoroutineScope.() -> Unit)
}

// Bounding box of x/y pairs, each coordinate rounded to one decimal place.
fun calculateBounds(boundsArray: FloatArray): RectF {
    // Starts inverted so the first pair sets all four edges; with no pairs, sort swaps the
    // infinities and the result spans negative to positive infinity.
    val resultBounds = RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
    var index = 1
    // index always points at a y value; a trailing unpaired value is never read.
    while (index < boundsArray.size) {
        // For [1.26, 3, -2, 4.04] the points are (1.3, 3.0) and (-2.0, 4.0), giving left -2.0, top
        // 3.0, right 1.3, bottom 4.0.
        val left = Math.round(boundsArray[index - 1] * 10.0f) / 10.0f
        val top = Math.round(boundsArray[index] * 10.0f) / 10.0f
        resultBounds.left = if (left < resultBounds.left) left else resultBounds.left
        resultBounds.top = if (top < resultBounds.top) top else resultBounds.top
        resultBounds.right = if (left > resultBounds.right) left else resultBounds.right
        resultBounds.bottom = if (top > resultBounds.bottom) top else resultBounds.bottom
        index += 2
    }
    resultBounds.sort()
    return resultBounds
}
