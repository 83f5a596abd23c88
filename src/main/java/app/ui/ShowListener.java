/*
 * Dialog show listener that recolors the dialog's positive and negative buttons after the dialog
 * appears. Each color is an optional color resource id. The id is resolved through the host's
 * activity, and a null id leaves that button's default color as it is.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import app.core.AppDialog;

import dialogs.DialogManager;

public final class ShowListener implements DialogInterface.OnShowListener {
    public final AppDialog dialog;
    public final Integer positiveColor;
    public final Integer negativeColor;
    public final DialogManager host;

    public ShowListener(AppDialog dialog, Integer num, Integer num2, DialogManager dialogManager) {
        this.dialog = dialog;
        this.positiveColor = num;
        this.negativeColor = num2;
        this.host = dialogManager;
    }

    // Tints the positive (-1) and negative (-2) buttons once the dialog is shown.
    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        AppDialog dialog = this.dialog;
        // The button is fetched even when no color is given; it is used only if positiveColor is
        // non-null.
        TextView positiveButton = dialog.getButton(-1);
        Integer num = this.positiveColor;
        if (num != null) {
            // host.activity is cast to Activity, so the host must hold an Activity there, or a
            // ClassCastException is thrown.
            positiveButton.setTextColor(((Activity) this.host.activity).getColor(num.intValue()));
        }
        TextView negativeButton = dialog.getButton(-2);
        Integer num2 = this.negativeColor;
        if (num2 != null) {
            // The negative button follows the same rule: when negativeColor is null, its text
            // color is not touched.
            negativeButton.setTextColor(((Activity) this.host.activity).getColor(num2.intValue()));
        }
    }
}
