package app.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Shows an alert whose positive button closes it; with [negativeListener], a negative button
 * ([negativeMessage], or the platform's cancel text) runs it.
 */
fun Context.displayDialog(
    title: String?,
    message: String?,
    positiveMessage: String?,
    negativeMessage: String? = null,
    negativeListener: ((DialogInterface) -> Unit)? = null,
) {
    val builder = AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(positiveMessage, null)
    if (negativeListener != null) {
        builder.setNegativeButton(negativeMessage ?: getString(android.R.string.cancel)) { dialog, _ -> negativeListener(dialog) }
    }
    builder.show()
}
