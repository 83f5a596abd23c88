/*
 * Dismisses the dialog on a button click for every kind except 0, which ignores the click.
 */
package app.ui

import android.content.DialogInterface

public class DismissClickListener(
    public val kind: Int
) : DialogInterface.OnClickListener {
    private fun onIgnoredClick(dialog: DialogInterface, which: Int) {
    }

    public override fun onClick(dialog: DialogInterface, which: Int) {
        when (this.kind) {
            0 -> {
            }
            else -> {
                dialog.dismiss();
            }
        }
    }
}
