/*
 * Builds a dialog titled with the need_to_talk_to_us string from fragment arguments and forwards
 * the positive button's action data to the host activity. Hilt fills dialogManager in
 * super.onAttach, before onCreateDialog reads it.
 */
package app.feed.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.dialog.DialogManager
import au.com.valdevan.R
import au.com.valdevan.features.contactus.ui.ContactUsNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ActionDialogFragment : Hilt_ActionDialogFragment() {

    @Inject
    lateinit var dialogManager: DialogManager

    lateinit var contactUsNavigation: ContactUsNavigation

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ContactUsNavigation, or this cast throws during attach.
        contactUsNavigation = activity as ContactUsNavigation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val action = arguments?.getString("ACTION")
        val actionData = arguments?.getString("ACTION_DATA") ?: ""
        var onPositiveClick: (() -> Unit)? = null
        // Without an "ACTION" argument the button label is null and the click lambda does nothing;
        // a missing "ACTION_DATA" is sent as an empty string.
        if (action != null) {
            onPositiveClick = { contactUsNavigation.handleAction(actionData) }
        }
        return dialogManager.createDialog(
            title = getString(R.string.need_to_talk_to_us),
            message = arguments?.getString("DESCRIPTION"),
            positiveButtonLabel = action,
            onPositiveButtonClick = { onPositiveClick?.invoke() },
        )
    }
}
