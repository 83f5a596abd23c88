/*
 * Colours the positive button of an AlertDialog once it is shown, using a colour resource resolved
 * through the host fragment's context; the button is looked up only in onShow, after the dialog
 * has created it.
 */
package app.dialog;

import android.content.DialogInterface;

import app.makepayment.MakePaymentSuccessFragmentBase;

import androidx.appcompat.app.AlertDialog;

public final class DialogButtonColorListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final MakePaymentSuccessFragmentBase host;

    public DialogButtonColorListener(AlertDialog dialog, MakePaymentSuccessFragmentBase host) {
        this.dialog = dialog;
        this.host = host;
    }

    // Tints the positive button once the dialog is shown.
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Button -1 is DialogInterface.BUTTON_POSITIVE; requireContext throws
        // IllegalStateException if the host fragment is no longer attached when the dialog shows.
        this.dialog.getButton(-1).setTextColor(this.host.requireContext().getColor(R.color.member_detail_discard_color));
    }
}
