package extensions

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import insets.applyMarginToBottom
import insets.applyPaddingToBottom
import insets.applyPaddingToTop

// The claims screens' inset helpers, handed on to the insets helpers of their host activity.

/** The top system inset as [appBar]'s top padding ([consume]: it stops there); [contentView]'s own listener cleared. */
fun Fragment.setUpAppBar(appBar: AppBarLayout, consume: Boolean, contentView: CollapsingToolbarLayout? = null) =
    applyPaddingToTop(appBar, consume, contentView)

/** The bottom system inset as [view]'s bottom padding, with [anchorView]'s height added when [addBottomContentPadding]. */
fun Fragment.applyBottomPaddingWithKeyboardAwareness(view: View, addBottomContentPadding: Boolean = true, anchorView: View? = null) =
    applyPaddingToBottom(view, anchorView = if (addBottomContentPadding) anchorView else null)

/** The bottom system inset plus [dimenRes] as [fab]'s bottom margin. */
fun Fragment.applyFabBottomMargin(fab: View, dimenRes: Int) = applyMarginToBottom(fab, dimenRes)
