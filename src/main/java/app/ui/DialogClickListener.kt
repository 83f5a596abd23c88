/*
 * Handles a dialog button click according to kind. Kind 0 always invokes listener with the dialog,
 * kind 1 invokes it only when it is non-null, and any other kind treats listener as a WebFragment
 * and finishes its activity.
 */
package app.ui

import android.app.Activity
import android.content.DialogInterface
import app.dialog.WebFragment

public class DialogClickListener(
    public val kind: Int,
    public val listener: Any?
) : DialogInterface.OnClickListener {

    public override fun onClick(dialog: DialogInterface, which: Int) {
        when (this.kind) {
            0 -> {
                (listener as (DialogInterface) -> Unit).invoke(dialog);
            }
            1 -> {
                val callback: ((DialogInterface) -> Unit)? = listener as ((DialogInterface) -> Unit)?;
                if (callback != null) {
                    callback.invoke(dialog);
                }
            }
            else -> {
                val it: Activity = (listener as WebFragment).requireActivity();
                (listener as WebFragment).requireActivity().setResult(-1);
                it.finish();
            }
        }
    }
}
