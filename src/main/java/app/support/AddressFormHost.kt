/*
 * Connects EditAddressViewModel to the AddressForm UI: it collects the view model's state,
 * forwards field edits and save to the view model, and sends state events back to it through
 * handleEvent. Both the system back gesture and the top-bar back button go through
 * AddressFormHost.showDiscardDialog. That function ignores back while a save is loading, asks for
 * confirmation when there are unsaved changes, and otherwise finishes the activity.
 * AddressFormHost also holds a permission check for the current process.
 */
package app.support

import android.app.Activity
import android.content.Context
import android.os.Process
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import app.ui.callbacks.EditAddressState
import app.ui.callbacks.EditAddressViewModel
import common.collectAsMutableState
import common.rememberKeyboardVisibility
import app.dialog.DialogManager
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import app.ui.callbacks.ActionToContactUs
import au.com.valdevan.common.AnalyticsScreen

@Composable
fun AddressFormScreen(
    viewModel: EditAddressViewModel,
    navController: NavController,
    dialogManager: DialogManager,
) {
    val focusManager = LocalFocusManager.current
    val isKeyboardVisible = rememberKeyboardVisibility()
    // This cast requires the composable to be hosted where LocalContext is the Activity itself;
    // any other context throws ClassCastException.
    val activity = LocalContext.current as Activity
    // A MutableState is kept because showDiscardDialog reads the current value when back is
    // pressed, not the value captured at composition.
    val collectedActivityState = viewModel.state.collectAsMutableState()
    val scope = rememberCoroutineScope()
    // Focus is cleared before finishing, but only when the keyboard is showing, so the keyboard is
    // dismissed as the activity closes.
    val closeScreen: () -> Unit = {
        scope.launch {
            if (isKeyboardVisible.value) {
                focusManager.clearFocus()
            }
            activity.finish()
        }
    }
    // Back is intercepted while there are unsaved changes or a save is running
    val isBackHandlerEnabled = collectedActivityState.value.isDirty || collectedActivityState.value.isLoading
    // The system back path clears focus before showing the dialog, whereas the top-bar back button
    // below goes straight to the dialog.
    val handleOnBackPress: () -> Unit = {
        if (isKeyboardVisible.value) {
            focusManager.clearFocus()
        }
        AddressFormHost.showDiscardDialog(activity, dialogManager, closeScreen, collectedActivityState)
    }

    // When the form is clean and idle, this handler is disabled and the system back gesture falls
    // through to default handling.
    BackHandler(enabled = isBackHandlerEnabled, onBack = handleOnBackPress)

    AddressForm(
        state = collectedActivityState.value,
        enabled = isKeyboardVisible.value,
        onAddressLineChange = viewModel::onAddressLineChange,
        onAddressLine2Change = viewModel::onAddressLine2Change,
        onSuburbChange = viewModel::onSuburbChange,
        onAddressStateChange = viewModel::onAddressStateChange,
        onPostcodeChange = viewModel::onPostcodeChange,
        onBackPress = {
            AddressFormHost.showDiscardDialog(activity, dialogManager, closeScreen, collectedActivityState)
        },
        onSaveClick = viewModel::onSave,
        navigateToContactUs = { navController.navigate(ActionToContactUs(AnalyticsScreen.EDIT_MEMBER_DETAILS)) },
    )

    val event = collectedActivityState.value.event
    // The effect restarts only when the event value changes, so an event equal to the previous one
    // is not handled again.
    LaunchedEffect(event) {
        viewModel.handleEvent(collectedActivityState.value.event, activity)
    }
}

object AddressFormHost {
    fun showDiscardDialog(
        activity: Activity,
        dialogManager: DialogManager,
        onNavigateBack: () -> Unit,
        state: MutableState<EditAddressState>,
    ) {
        // While a save is running, back does nothing at all: no dialog is shown and the screen is
        // not closed.
        if (state.value.isLoading) return

        if (state.value.isDirty) {
            // The positive button is a no-op that keeps the user on the form, and only the
            // negative "discard" button runs onNavigateBack.
            dialogManager.showDialog(
                title = activity.getString(R.string.dialog_discard_title),
                message = activity.getString(R.string.dialog_discard_message),
                positiveButtonText = activity.getString(R.string.cancel),
                onPositiveClick = {},
                negativeButtonText = activity.getString(R.string.discard),
                icon = R.color.member_detail_discard_color,
                onNegativeClick = { onNavigateBack() },
            )
        } else {
            onNavigateBack()
        }
    }

    /**
     * This throws if the context is null. It then checks the permission for this process's own pid
     * and uid, where 0 is PackageManager.PERMISSION_GRANTED.
     */
    fun isPermissionEnabled(context: Context, permission: String): Boolean {
        dagger.internal.Preconditions.checkNotNull(context, "The application context is required.")
        return context.checkPermission(
            permission,
            Process.myPid(),
            Process.myUid(),
        ) == 0
    }
}
