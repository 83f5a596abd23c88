/*
 * Wires the claim documents screen to its view model. State flows from the view model into
 * DocumentsScreen, and user actions flow back through remembered callbacks. Each new event in the
 * state is handled in an effect that can launch the scanner, the photo or file selectors, or the
 * photo editor. A helper shows an alert through the activity's tracker.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.navigation2.BaseInsetsActivity as BaseActivity
import app.claims.preview2.ClaimPreviewViewModel
import app.claims.preview2.ResourceFlagProvider
import app.editmember.ActionCallback
import app.alerts.showDialog
import app.dialogs.DialogActions

@Composable
fun SubmitClaimScreen(
    onBackPress: () -> Unit,
    onNavigateToReviewClaim: () -> Unit,
    onNavigateToChat: () -> Unit,
    onNavigateToContactUs: () -> Unit,
    onLaunchDocumentScanner: (DocumentType?) -> Unit,
    onLaunchPhotoSelector: (DocumentType?) -> Unit,
    onLaunchFileSelector: (DocumentType?) -> Unit,
    onLaunchPhotoEditor: (Bitmap?, DocumentFileType?) -> Unit,
    viewModel: ClaimPreviewViewModel,
    onCancelClaim: () -> Unit
) {
    // The composition's context must be this activity type, or the cast throws.
    val activity = LocalContext.current as BaseActivity
    val uiState by viewModel.uiState.collectAsState()
    // These callbacks are remembered per view model, so DocumentsScreen receives the same function
    // references across recompositions.
    val onAddDocument = remember(viewModel) { viewModel::onAddDocumentClicked }
    val onEditDocument = remember(viewModel) { viewModel::onEditDocumentClicked }
    val onDeleteDocument = remember(viewModel) { viewModel::onDeleteDocumentClicked }
    // Cancelling goes through ActionCallback rather than calling onCancelClaim directly, and the
    // callback is rebuilt only when activity or onCancelClaim changes.
    val onShowDialog = remember(activity, onCancelClaim) {
        ActionCallback(activity, 10, onCancelClaim)
    }
    val resourceFlagProvider = remember(activity) {
        ResourceFlagProvider(activity, 0)
    }
    DocumentsScreen(
        uiState = uiState,
        onAddDocument = onAddDocument,
        onNavigateUp = onBackPress,
        onNavigateToContactUs = onNavigateToContactUs,
        onNavigateToChat = onNavigateToChat,
        onCancelClaim = onShowDialog,
        resourceFlagProvider = resourceFlagProvider,
        onEditDocument = onEditDocument,
        onDeleteDocument = onDeleteDocument,
        onShowMessage = null,
        onNavigateToReviewClaim = onNavigateToReviewClaim
    )
    // Keyed on the event, so the handler runs once per distinct event, and a running handler is
    // cancelled when the event changes.
    LaunchedEffect(uiState.event) {
        uiState.handleEvent(
            viewModel = viewModel,
            activity = activity,
            onLaunchDocumentScanner = onLaunchDocumentScanner,
            onLaunchPhotoSelector = onLaunchPhotoSelector,
            onLaunchFileSelector = onLaunchFileSelector,
            onLaunchPhotoEditor = onLaunchPhotoEditor
        )
    }
}

/**
 * The positive text defaults to the dialog_ok string, and callback is handed over as the dismiss
 * handler.
 */
fun showAlertDialog(
    activity: BaseActivity,
    title: String,
    message: String,
    positive: String = activity.getString(R.string.dialog_ok),
    negative: String? = null,
    callback: ((Any?) -> Unit)? = null
) {
    activity.activityTracker.showDialog(
        title = title,
        message = message,
        positiveButtonText = positive,
        onPositiveClick = DialogActions(27),
        negativeButtonText = negative,
        icon = R.color.member_detail_discard_color,
        onDismiss = callback
    )
}
