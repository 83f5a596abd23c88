/*
 * Is the second half of BaseInsetsActivity.applyInsets. A single posted run reads the Ref that
 * WindowInsetsHandler fills and sets one side of mView's padding or margin, keeping the other
 * sides as they were.
 */
package app.navigation2

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import kotlin.jvm.internal.Ref

/**
 * Applies padding or margin to `mView` from the insets stored in `holder`, or from the system
 * status and navigation bar dimensions when none were stored, plus `mOffset`.
 */
class InsetsPaddingRunnable(
    val holder: Ref.ObjectRef<Any?>,
    val activity: BaseInsetsActivity,
    val view: View?,
    val mPaddingMode: PaddingMode,
    val mView: View,
    val mOffset: Int
) : Runnable {

    /**
     * This runs after being posted, so holder.element holds insets only if the listener was dispatched
     * first. Otherwise the platform dimension resources are used.
     */
    override fun run() {

        // The status and navigation values both come from the same stored Insets, top and bottom
        // respectively. Only when nothing was stored yet do they fall back to platform dimensions,
        // and a missing resource (identifier 0) gives 0.
        val statusInsets = holder.element as Insets?
        val status = if (statusInsets != null) {
            statusInsets.top
        } else {
            val resources = activity.resources
            val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
        }
        var systemOffset = 0
        val navigationInsets = holder.element as Insets?
        val bottomNavigation = if (navigationInsets != null) {
            navigationInsets.bottom
        } else {
            val resources = activity.resources
            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
        }
        // Only a non-null view adds its measured height plus its vertical margins, and only
        // PaddingToBottom uses that sum; an unmeasured view contributes 0 height.
        view?.let { view ->
            val topMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            val bottomMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            systemOffset = view.measuredHeight + topMargin + bottomMargin
        }
        when (mPaddingMode) {
            PaddingMode.PaddingToTop -> mView.setPadding(
                mView.paddingLeft, mOffset + (status),
                mView.paddingRight, mView.paddingBottom
            )
            PaddingMode.MarginToTop -> {
                // Throws ClassCastException if mView's params are not MarginLayoutParams;
                // reassigning the params makes the view request a new layout.
                val marginParams = mView.layoutParams as ViewGroup.MarginLayoutParams
                marginParams.topMargin = mOffset + (status)
                mView.layoutParams = marginParams
            }
            PaddingMode.MarginToBottom -> {
                val marginParams = mView.layoutParams as ViewGroup.MarginLayoutParams
                marginParams.bottomMargin = mOffset + bottomNavigation
                mView.layoutParams = marginParams
            }
            // For example, mOffset 8, a view 100px tall with 4px margins above and below, and a
            // 48px bottom inset give 8 + 108 + 48 = 164px of bottom padding.
            PaddingMode.PaddingToBottom -> mView.setPadding(
                mView.paddingLeft,  mView.paddingTop,
                mView.paddingRight, (mOffset + systemOffset + bottomNavigation)
            )
        }
    }
}
