/*
 * Makes a Material bottom sheet dialog open fully expanded and keeps the user from hiding it by
 * dragging it down.
 */
package app.claim

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

public class BottomSheetShowListener : DialogInterface.OnShowListener {
    public override fun onShow(dialogInterface: DialogInterface?) {
        // The cast throws ClassCastException if this listener is attached to any dialog other than
        // a BottomSheetDialog.
        val bottomSheetDialog: BottomSheetDialog = dialogInterface as BottomSheetDialog;
        val bottomSheet: FrameLayout? = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet);
        // When the standard sheet container is not found, the dialog keeps its default state.
        if (bottomSheet != null) {
            val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED;
            bottomSheetBehavior.isHideable = false;
        }
    }
}
