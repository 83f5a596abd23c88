/*
 * When a BottomSheetDialog is shown, finds its Material bottom sheet container, opens it fully
 * expanded, stops it from being swiped away and tints its background with the color given at
 * construction.
 */
package app.claims

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetTintListener(private val tintColor: Int) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val container =
            (di as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        if (container != null) {
            val behavior = BottomSheetBehavior.from(container)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isHideable = false
            container.backgroundTintList = ColorStateList.valueOf(tintColor)
        }
    }
}
