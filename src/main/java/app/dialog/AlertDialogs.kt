package app.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Shows an alert with a positive button and, when their texts are given, a negative and a neutral
 * button; each button closes the dialog, and [onDismiss] runs once it is gone.
 */
fun Context.showAlertDialog(
    title: String?,
    message: String?,
    positiveText: String?,
    onPositive: () -> Unit,
    negativeText: String?,
    onNegative: (() -> Unit)?,
    neutralText: String?,
    onDismiss: (() -> Unit)?,
) {
    val builder = AlertDialog.Builder(this).setTitle(title).setMessage(message)
        .setPositiveButton(positiveText) { _, _ -> onPositive() }
        .setOnDismissListener { onDismiss?.invoke() }
    if (negativeText != null) builder.setNegativeButton(negativeText) { _, _ -> onNegative?.invoke() }
    if (neutralText != null) builder.setNeutralButton(neutralText, null)
    builder.show()
}
