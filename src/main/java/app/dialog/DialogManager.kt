/*
 * Builds the app's alert dialogs against the injected activity, in two ways. showDialog builds,
 * creates and shows a dialog in one call, and can recolour its positive and negative buttons once
 * they exist. The companion's createDialog returns an unshown dialog with optional negative
 * button, icon and dismiss callback, so the caller decides when to show it. The member
 * createDialog and showPrepareForDownloadingSignatureDialog pass the activity to that companion
 * builder, and the latter shows the result at once.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import javax.inject.Inject

/**
 * Builds and shows the app's alert dialogs for one activity. Button colours are colour resources,
 * applied once the dialog is shown and its buttons exist.
 */
class DialogManager @Inject constructor(val activity: Activity) {

    fun showDialog(
        title: String?,
        message: String?,
        positiveButtonText: String? = null,
        neutralButtonText: String? = null,
        onPositiveClick: ((DialogInterface) -> Any?)? = null,
        negativeButtonText: String? = null,
        icon: Int? = null,
        onNegativeClick: ((DialogInterface) -> Any?)? = null,
        positiveColor: Int? = null,
        negativeColor: Int? = null,
        onDismiss: (() -> Any?)? = null,
    ) {
        // The neutral button has no listener, so tapping it only closes the dialog.
        val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(positiveButtonText) { dialog, _ -> onPositiveClick?.invoke(dialog) }
            .setNeutralButton(neutralButtonText, null)
            .setOnDismissListener { onDismiss?.invoke() }
        // Without negative text no negative button is added; with text but no onNegativeClick,
        // that button only closes the dialog.
        if (negativeButtonText != null) {
            builder.setNegativeButton(negativeButtonText) { dialog, _ -> onNegativeClick?.invoke(dialog) }
        }
        if (icon != null) builder.setIcon(icon)
        // The dialog is created rather than shown here so that the show listener below is attached
        // before it appears.
        val dialog = builder.create()
        // getButton has nothing to return until the dialog is shown, so the colours are applied
        // from the show listener.
        dialog.setOnShowListener {
            // The colour is a colour resource id that activity.getColor resolves, not a packed
            // colour value.
            positiveColor?.let { dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getColor(it)) }
            negativeColor?.let { dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getColor(it)) }
        }
        dialog.show()
    }

    /**
     * Passes only a title, message and positive button, so the dialog has no negative button, no
     * icon and a no-op dismiss callback.
     */
    fun createDialog(
        title: String?,
        message: String?,
        positiveButtonLabel: String?,
        onPositiveButtonClick: () -> Unit,
    ): AlertDialog = createDialog(activity, title, message, positiveButtonLabel, onPositiveButtonClick)

    fun showPrepareForDownloadingSignatureDialog(
        title: String?,
        message: String?,
        primaryButtonText: String?,
        onPrimaryClick: () -> Unit,
    ) {
        createDialog(title, message, primaryButtonText, onPrimaryClick).show()
    }

    companion object {
        /**
         * The dialog comes back unshown; the caller must call show().
         */
        fun createDialog(
            context: Context,
            title: String?,
            message: String?,
            positiveButtonLabel: String?,
            onPositiveButtonClick: () -> Unit,
            negativeButtonLabel: String? = null,
            onNegativeButtonClick: (() -> Unit)? = null,
            icon: Int? = null,
            onDismiss: () -> Unit = {},
        ): AlertDialog {
            val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positiveButtonLabel) { _, _ -> onPositiveButtonClick() }
                .setOnDismissListener { onDismiss() }
            if (negativeButtonLabel != null) {
                builder.setNegativeButton(negativeButtonLabel) { _, _ -> onNegativeButtonClick?.invoke() }
            }
            if (icon != null) builder.setIcon(icon)
            return builder.create()
        }
    }
}
