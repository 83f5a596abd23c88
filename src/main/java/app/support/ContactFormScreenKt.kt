/*
 * Builds the contact-details edit screen. It reads the view model's state and sends each field
 * edit and submit straight to the view model. Helper objects read the same state holder later,
 * when they run: the back handler, the address launcher, the save callback and the result effect.
 * Back is intercepted only while the form is dirty or loading, and goes through
 * showUnsavedChangesDialog. That function either runs the navigation action or asks the user
 * whether to keep editing. A thin wrapper over kotlin-reflect's chained member scope factory sits
 * alongside.
 */
@file:JvmName("ContactFormScreenKt")
package app.support

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.LocalFocusManager
import app.dialog.DialogManager
import app.editmember.AddressClickHandler
import app.editmember.ContactDetailsViewModel
import app.editmember.ContactFormContent
import app.editmember.ContactResultEffect
import app.editmember.EditMemberDetailState
import app.editmember.EditAddressResultHandler
import app.ui.callbacks.BackNavigation
import app.ui.callbacks.ClickActionLambda
import app.ui.callbacks.LaunchActivityAction
import common.collectAsMutableState
import app.ui2.rememberFlagState
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

// --- Composables ---
@Composable
internal fun ContactFormScreen(viewModel: ContactDetailsViewModel, dialogManager: DialogManager) {
    // The focus manager is shared: back uses it to drop focus, and it is also handed to
    // LaunchActivityAction and the content.
    val screenActions = LocalFocusManager.current
    // This cast throws ClassCastException if the screen is composed under a context that is not an
    // Activity. The dialogs and the activity launcher need a real Activity.
    val context = LocalContext.current as Activity

    // The State holder itself, not its value, is captured by the helpers below, so each reads the
    // latest state at the moment it runs.
    val uiState = viewModel.state.collectAsMutableState()
    val scope = rememberCoroutineScope()
    // The flag is read twice: as submitAttempted for the content, and by onBack to choose between
    // clearing focus and the unsaved-changes check.
    val performSubmit = rememberFlagState()

    // The remember keys make the action rebuild whenever the scope, flag, focus manager or
    // activity instance changes.
    val performNavigation = remember(scope, performSubmit, screenActions, context) {
        LaunchActivityAction(scope, screenActions, context, performSubmit, 1)
    }

    // This is keyed on the view model alone, so one result handler outlives recompositions and
    // feeds every launcher result back into that view model.
    val addressResult = remember(viewModel) { EditAddressResultHandler(viewModel, 0) }
    val addressLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { addressResult(it) }

    // --- State Collection ---
    val showPostalAddressPrompt = uiState.value.isDirty || uiState.value.isLoading

    // With the keyboard up, back only clears the focus.
    val onBack: () -> Unit = remember(performSubmit, screenActions, uiState, context, dialogManager, performNavigation) {
        { if (performSubmit.value) screenActions.clearFocus() else showUnsavedChangesDialog(context, dialogManager, { performNavigation.invoke() }, uiState) }
    }
    // Back is only intercepted while the form is dirty or loading. Otherwise the system handles
    // back as usual. While loading, with the flag unset, showUnsavedChangesDialog returns at once,
    // so back does nothing.
    BackHandler(showPostalAddressPrompt, onBack)

    // These are snapshot reads for this composition; the lambdas above still go through uiState.
    val state = uiState.value
    val submitAttempted = performSubmit.value

    // --- Define Actions/Callbacks ---
    val onMobileNumberChange = viewModel::onMobilePhoneChange
    // These are plain bound references, so edits reach the view model with no screen-side
    // validation.
    val onHomeNumberChange = viewModel::onHomePhoneChange
    val onWorkNumberChange = viewModel::onWorkPhoneChange
    val onEmailChange = viewModel::onEmailChange
    val onPostalAddressPromptChange = viewModel::onPostalAddressPromptChange
    val onContactMethodChange = viewModel::onContactMethodChange
    val onSubmit = viewModel::onSubmit

    // The handler gets the launcher, so results of the address screen it starts come back through
    // addressResult.
    val addressClickHandler = remember(context, uiState, addressLauncher) {
        AddressClickHandler(context, addressLauncher, uiState)
    }

    // The email disclaimer, from markdown, with tappable links.
    val onCancelClick: () -> Unit = remember(dialogManager, context) {
        {
            // The dialog is created with no buttons and an empty callback.
            val dialog = DialogManager.createDialog(context, context.getString(R.string.member_detail_email_disclaimer_title), null, null, {})
            dialog.setMessage(RendererFactory.create(context).toMarkdown(context.getString(R.string.member_detail_email_disclaimer_message)))
            dialog.show()
            // The message view only exists once the dialog is shown, so links are made tappable
            // after show(). The safe call skips this if the view is not found.
            dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    // BackNavigation is a raw Java Function0; the content takes it as the () -> Unit it is.
    val attemptSave = remember(uiState, context, dialogManager, performNavigation) {
        // The same navigation action and state are passed here as to onBack, so saving and leaving
        // share one path.
        BackNavigation(context, dialogManager, performNavigation, uiState, 1)
    } as () -> Unit

    // The arguments are positional and several share the type () -> Unit, so a reordering here
    // would still compile but wire the wrong callbacks.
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

    // Reading event here makes the composition restart the effect whenever a new event arrives.
    val resultEvent = uiState.value.event
    val handlePostalAddressResult = remember(uiState, context, dialogManager, viewModel) {
        ContactResultEffect(uiState, context, dialogManager, viewModel)
    }
    // A change of key cancels the running effect and starts a new one with the current scope.
    LaunchedEffect(resultEvent) { handlePostalAddressResult(this) }
}

/**
 * There are three outcomes, checked in this order. While loading, it does nothing. When dirty, it
 * shows a dialog whose positive button only dismisses it (the user keeps editing) and whose
 * negative button runs action. When clean, it runs action at once.
 */
fun showUnsavedChangesDialog(
    context: Activity,
    dialogManager: DialogManager,
    action: () -> Unit,
    uiState: State<EditMemberDetailState>
) {
    if (uiState.value.isLoading) return
    if (uiState.value.isDirty) {
        val messageTitle = context.getString(R.string.member_detail_unsaved_title)
        val message = context.getString(R.string.member_detail_unsaved_message)
        val confirmText = context.getString(R.string.member_detail_unsaved_keep)
        val cancelText = context.getString(R.string.member_detail_unsaved_discard)
        dialogManager.showDialog(
            title = messageTitle,
            message = message,
            positiveButtonText = confirmText,
            onPositiveClick = { it.dismiss() },
            negativeButtonText = cancelText,
            icon = R.color.member_detail_discard_color,
            onNegativeClick = ClickActionLambda(action, 2),
        )
    } else {
        action()
    }
}

/**
 * kotlin-reflect's ChainedMemberScope.create: flattens the given scopes into one, skipping empty scopes and unwrapping chained ones.
 */
fun createChainedScope(debugName: String, scopes: Iterable<MemberScope>): MemberScope {
    // The library's companion, read as the static field that holds it.
    val chainedScopes: ChainedMemberScope.Companion = ChainedMemberScope.Companion
    return chainedScopes.create(debugName, scopes)
}
