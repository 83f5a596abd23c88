/*
 * Dialog dismiss listener that runs a stored callback each time the dialog is dismissed.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Function0 callback;

    public DismissListener(Function0 function0) {
        this.callback = function0;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The callback is invoked without a null check, so it must be non-null.
        this.callback.invoke();
    }
}
