package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.navigation2.BaseInsetsActivity
import app.navigation2.InsetsPaddingRunnable
import app.navigation2.PaddingMode
import app.navigation2.WindowInsetsHandler
import kotlin.jvm.internal.Ref

// A screen's inset helpers, handed on to its host activity's (BaseInsetsActivity.applyInsets).

/** Top system inset as top padding of [view]; [toolbar]'s own insets listener is cleared first. */
fun Fragment.applyPaddingToTop(view: View, consume: Boolean = false, toolbar: View? = null) {
    BaseInsetsActivity.clearInsetsListener(toolbar)
    (requireActivity() as BaseInsetsActivity).applyInsets(view, consume, 0, PaddingMode.PaddingToTop)
}

/**
 * Bottom system inset plus [extraPadding] pixels as bottom padding of [view], and the height of
 * [anchorView] (a button over the list's end) when given, as BaseInsetsActivity.applyInsets does.
 */
fun Fragment.applyPaddingToBottom(view: View, consume: Boolean = true, extraPadding: Int = 0, anchorView: View? = null) {
    val insets = Ref.ObjectRef<Any?>()
    ViewCompat.setOnApplyWindowInsetsListener(view, WindowInsetsHandler(insets, consume, 0))
    view.post(InsetsPaddingRunnable(insets, requireActivity() as BaseInsetsActivity, anchorView, PaddingMode.PaddingToBottom, view, extraPadding))
}

/** Bottom system inset plus the given dimension as bottom margin of [view]. */
fun Fragment.applyMarginToBottom(view: View, dimenRes: Int) =
    (requireActivity() as BaseInsetsActivity).applyInsets(view, true, resources.getDimensionPixelOffset(dimenRes), PaddingMode.MarginToBottom)
