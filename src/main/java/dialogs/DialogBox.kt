package dialogs

import android.content.Context
import android.content.DialogInterface
import app.dialog.DialogManager

/**
 * Shows a confirm dialog; [continueTapped] runs on the positive button, whose text takes
 * [positiveBtnColor] (a colour resource) when given. The negative button only closes it.
 */
fun Context.showDialogBox(
    title: String?,
    message: String?,
    positiveBtnText: String?,
    negativeBtnText: String? = null,
    positiveBtnColor: Int? = null,
    continueTapped: () -> Unit,
) {
    val dialog = DialogManager.createDialog(this, title, message, positiveBtnText, continueTapped, negativeBtnText)
    positiveBtnColor?.let { color ->
        dialog.setOnShowListener { dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getColor(color)) }
    }
    dialog.show()
}
