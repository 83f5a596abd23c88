package insets

import android.view.View
import androidx.fragment.app.Fragment
import app.navigation2.BaseInsetsActivity
import app.navigation2.PaddingMode

// A screen's inset helpers, handed on to its host activity's (BaseInsetsActivity.applyInsets).

/** Top system inset as top padding of [view]; [toolbar]'s own insets listener is cleared first. */
fun Fragment.applyPaddingToTop(view: View, consume: Boolean = false, toolbar: View? = null) {
    BaseInsetsActivity.clearInsetsListener(toolbar)
    (requireActivity() as BaseInsetsActivity).applyInsets(view, consume, 0, PaddingMode.PaddingToTop)
}

/** Bottom system inset plus [extraPadding] pixels as bottom padding of [view]. */
fun Fragment.applyPaddingToBottom(view: View, consume: Boolean = true, extraPadding: Int = 0) =
    (requireActivity() as BaseInsetsActivity).applyInsets(view, consume, extraPadding, PaddingMode.PaddingToBottom)

/** Bottom system inset plus the given dimension as bottom margin of [view]. */
fun Fragment.applyMarginToBottom(view: View, dimenRes: Int) =
    (requireActivity() as BaseInsetsActivity).applyInsets(view, true, resources.getDimensionPixelOffset(dimenRes), PaddingMode.MarginToBottom)
