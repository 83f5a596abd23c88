@file:JvmName("ContactFormScreenKt")
package app.support

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.adapter.text.BackPressHandler
import app.adapter.text.rememberResultLauncher
import app.collections.CompactList
import androidx.activity.result.contract.ActivityResultContracts
import app.dialog.DialogManager
import app.editmember.ActionCallback
import app.editmember.AddressClickHandler
import app.editmember.ContactDetailsViewModel
import app.editmember.ContactResultEffect
import app.editmember.EditMemberDetailState
import app.editmember.ViewModelCallback
import app.lambdas.IndexedLambda
import app.scopes.ChainedScope
import app.scopes.EmptyScope
import app.scopes.TypeScope
import app.ui.callbacks.BackNavigation
import app.ui.callbacks.ClickAction
import app.ui.callbacks.ClickActionLambda
import app.ui.callbacks.LaunchActivityAction
import app.ui.semantics.LocalScreenActions
import app.ui2.collectUiState
import app.ui2.rememberFlagState

// --- Composables ---
@Composable
fun ContactFormScreen(viewModel: ContactDetailsViewModel, dialogManager: DialogManager) {
    val screenActions = LocalScreenActions.current
    // The cast throws if this screen is hosted in a context that is not an Activity.
    val context = LocalContext.current as Activity

    val uiState = collectUiState(viewModel.uiState)
    val scope = rememberCoroutineScope()
    val performSubmit = rememberFlagState()

    // Remembered against its keys, so the action is rebuilt only when one of them changes, not on
    // every recomposition.
    val performNavigation = remember(scope, performSubmit, screenActions, context) {
        LaunchActivityAction(scope, screenActions, context, performSubmit, 1)
    }

    val addressLauncher = rememberResultLauncher(
        ActivityResultContracts.StartActivityForResult(),
        remember(viewModel) { ViewModelCallback(viewModel, 0) }
    )

    // --- State Collection ---
    val showPostalAddressPrompt = uiState.value.hasUnsavedChanges || uiState.value.isBusy

    val onBack = remember(performSubmit, screenActions, uiState, context, dialogManager, performNavigation) {
        BackNavigation(screenActions, performSubmit, context, dialogManager, performNavigation, uiState, 1)
    }
    // The handler gets the unsaved-or-busy flag, so its behaviour follows that state.
    BackPressHandler(showPostalAddressPrompt, onBack)

    // Read once here so the content call sees one snapshot of the state for this composition.
    val state = uiState.value
    val submitAttempted = performSubmit.value

    // --- Define Actions/Callbacks ---
    val onMobileNumberChange = viewModel::onMobilePhoneChange
    val onHomeNumberChange = viewModel::onHomePhoneChange
    val onWorkNumberChange = viewModel::onWorkPhoneChange
    val onEmailChange = viewModel::onEmailChange
    val onPostalAddressPromptChange = viewModel::onPostalAddressPromptChange
    val onContactMethodChange = viewModel::onContactMethodChange
    val onSubmit = viewModel::onSubmit

    val addressClickHandler = remember(context, uiState, addressLauncher) {
        AddressClickHandler(context, addressLauncher, uiState)
    }

    val onCancelClick = remember(dialogManager, context) {
        ActionCallback(dialogManager, 1, context)
    }

    val attemptSave = remember(uiState, context, dialogManager, performNavigation) {
        ClickAction(context, dialogManager, performNavigation, uiState, 1)
    }

    ContactFormContent(
        state,
        screenActions,
        submitAttempted,
        onMobileNumberChange,
        onHomeNumberChange,
        onWorkNumberChange,
        onEmailChange,
        addressClickHandler,
        onPostalAddressPromptChange,
        onContactMethodChange,
        onSubmit,
        onCancelClick,
        attemptSave,
        null
    )

    // The effect is keyed on the current event, so a new event in the state starts it again.
    val resultEvent = uiState.value.event
    val handlePostalAddressResult = remember(uiState, context, dialogManager, viewModel) {
        ContactResultEffect(uiState, context, dialogManager, viewModel, null)
    }
    LaunchedEffect(resultEvent, handlePostalAddressResult)
}

fun showUnsavedChangesDialog(
    context: Activity,
    dialogManager: DialogManager,
    action: () -> Unit,
    uiState: State<EditMemberDetailState>
) {
    // While busy, the request is dropped: neither the dialog nor the action runs.
    if (uiState.value.isBusy) return
    // With unsaved changes the action runs only after the user confirms the dialog. Without them
    // it runs at once.
    if (uiState.value.hasUnsavedChanges) {
        val messageTitle = context.getString(2132017928)
        val message = context.getString(2132017925)
        val confirmText = context.getString(2132017646)
        val cancelText = context.getString(2132017926)
        dialogManager.showDialog(
            messageTitle = messageTitle,
            message = message,
            confirmText = confirmText,
            onDismiss = IndexedLambda(29),
            cancelText = cancelText,
            confirmColor = 2131099946,
            onConfirm = ClickActionLambda(action, 2),
        )
    } else {
        action()
    }
}

/**
 * Flattens the given scopes into one, skipping empty scopes and unwrapping chained ones.
 */
fun createChainedScope(debugName: String, scopes: Iterable<TypeScope>): TypeScope {
    // Chained scopes are flattened one level, so their members are added directly rather than
    // nested.
    val result = CompactList<TypeScope>()
    for (scope in scopes) {
        // Compared by identity with the EmptyScope instance.
        if (scope !== EmptyScope) {
            if (scope is ChainedScope) {
                result.addAll(scope.scopes)
            } else {
                result.add(scope)
            }
        }
    }
    // No scopes give EmptyScope. One scope is returned itself rather than wrapped. Two or more
    // become a ChainedScope named debugName.
    return when (result.itemCount) {
        0 -> EmptyScope
        1 -> result[0]
        else -> ChainedScope(debugName, result.toTypedArray())
    }
}
