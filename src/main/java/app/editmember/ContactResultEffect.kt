/*
 * Reacts to the pending event in the edit screen's state. A successful update returns the contact
 * data to the caller with RESULT_OK and finishes the activity. An error event shows an error
 * dialog. In both cases a StateMapper is then passed to the view model.
 */
package app.editmember

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.State
import app.dialog.DialogManager
import kotlinx.coroutines.CoroutineScope

internal class ContactResultEffect(
    private val stateHolder: State<EditMemberDetailState>,
    private val activity: Activity,
    private val snackbarHost: DialogManager,
    private val viewModel: ContactDetailsViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // With no pending event nothing runs, including the final view model update.
        val event = stateHolder.value.event ?: return
        if (event is SuccessfullyUpdated) {
            val intent = Intent()
            intent.putExtra("contactData", event.data)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finishAfterTransition()
        } else {
            if (event !is ShowErrorDialog) throw NoWhenBranchMatchedException()
            // The holder flag picks the retry message over the plain error message.
            val titleRes = if (event.isHolder) R.string.member_update_error_retry else R.string.member_update_error_message
            snackbarHost.showDialog(
                title   = activity.getString(R.string.error_dialog_title),
                message = activity.getString(titleRes),
            )
        }
        viewModel.updateState(StateMapper(1))
    }
}
