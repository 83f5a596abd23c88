/*
 * Links a scrolling view to an AnchoredButtons panel inside a CoordinatorLayout. When the panel
 * overlaps the scrolling child, onDependentViewChanged pads the child by the panel's height, makes
 * the panel background opaque and colours the navigation bar; when it does not overlap, the
 * background fades out. During vertical nested scrolls, onNestedScroll fades the background in or
 * out based on overlap and leftover scroll. Both paths go through animateButtons, which records
 * the last requested state and drives one reused ValueAnimator.
 */
package au.com.valdevan.common.widget.anchoredbuttons

import app.image.getActivity
import anchoring.AnchorState
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ScrollingView
import androidx.core.view.ViewCompat.SCROLL_AXIS_VERTICAL
import androidx.core.view.isVisible
import colors.withAlpha
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.color.MaterialColors
import app.dispatch3.ScrollState

class AnchoredButtonsBehaviour(private val context: Context, attrs: AttributeSet?) :
    AppBarLayout.ScrollingViewBehavior(context, attrs) {

    /**
     * Holds the last requested background state. It starts as HIDDEN, so the first request to show
     * does animate.
     */
    private var state: ScrollState = AnchorState.HIDDEN
    private var animator: ValueAnimator? = null
    /**
     * The theme colour is resolved on first use, with white as the fallback.
     */
    private val backgroundColor by lazy {
        MaterialColors.getColor(context, android.R.attr.colorBackground, Color.WHITE)
    }

    /**
     * Fades the panel background between transparent and the theme background over 150 ms. A
     * request for the state that is already current returns early, so a scroll that keeps asking
     * to show does not restart the fade.
     */
    fun animateButtons(buttons: AnchoredButtons, enter: Boolean) {
        // Prevents updating animation from the same state
        val newState = if (enter) AnchorState.SHOWN else AnchorState.HIDDEN
        if (newState == state) {
            return
        }
        state = newState
        // Animate the bottom navigation buttons
        if (animator == null) {
            // The animator is created on the first call and reused for every later fade.
            animator = ValueAnimator()
            animator?.duration = 150L
            animator?.addUpdateListener { animation ->
                // Fade the background of the buttons in or out
                buttons.setBackgroundColor(backgroundColor.withAlpha(animation.animatedValue as Int))
            }
        }
        // Stop an animation that is still running before starting the new one.
        if (animator?.isRunning == true) {
            // The running fade is cancelled first so that it stops writing alpha values before the
            // new range is set and started.
            animator?.pause()
            animator?.cancel()
        }
        // Only SHOWN and HIDDEN are handled, and any other ScrollState value throws.
        when (state) {
            // Alpha runs from 0 to 255 on show and from 255 to 0 on hide, each time from the full
            // starting value rather than from where a cancelled fade stopped.
            AnchorState.SHOWN -> animator?.setIntValues(0, 255)
            AnchorState.HIDDEN -> animator?.setIntValues(255, 0)
            else -> throw NoWhenBranchMatchedException()
        }
        animator?.start()
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Because && binds tighter than ||, any AppBarLayout counts as a dependency, while
        // AnchoredButtons counts only when it is visible and the child is a ScrollingView.
        return dependency is AppBarLayout || (dependency is AnchoredButtons && dependency.isVisible)
                && child is ScrollingView
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout,
                                        child: View,
                                        dependency: View): Boolean {
        val overlaps = parent.doViewsOverlap(child, dependency)
        if (dependency is AnchoredButtons) {
            if (overlaps) {
                // Apply bottom padding to the view
                val bottomInset = dependency.measuredHeight
                // For example, a 120px-tall panel gives the child 120px of bottom padding, and the
                // child's other padding is kept.
                child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, bottomInset)
                // Any running fade is cancelled, and the background is made opaque at once without
                // animation.
                animator?.cancel()
                dependency.setBackgroundColor(backgroundColor)
                val windowColor = backgroundColor.withAlpha(255)
                val window = context.getActivity()?.window
                window?.let {
                    with(it) {
                        navigationBarColor = windowColor
                    }
                }
                // Setting SHOWN here makes the animateButtons call below return early, so the
                // opaque background is not faded again. Without overlap, that same call fades the
                // background out.
                state = AnchorState.SHOWN
            }
            animateButtons(dependency, overlaps)
        }
        // A change is reported only for the panel, since that is the only case in which the
        // child's padding may have been changed.
        return dependency is AnchoredButtons
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout,
                                child: View,
                                target: View,
                                dxConsumed: Int,
                                dyConsumed: Int,
                                dxUnconsumed: Int,
                                dyUnconsumed: Int,
                                type: Int,
                                consumed: IntArray) {
        super.onNestedScroll(
            coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
            type,
            consumed)
        val dependencies = coordinatorLayout.getDependencies(child)
        dependencies.forEach { dependency ->
            if (dependency is AnchoredButtons) {
                val scrollable: Boolean = coordinatorLayout.doViewsOverlap(dependency, child)
                // The background shows only while the panel overlaps the child and no positive
                // vertical scroll is left unconsumed. A leftover dyUnconsumed such as 40px hides
                // it.
                animateButtons(dependency, dyUnconsumed <= 0 && scrollable)
            }
        }
    }

    /**
     * Scrolls are accepted only when axes is exactly vertical, so a combined vertical and
     * horizontal mask fails this equality test.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout,
                                     child: View,
                                     directTargetChild: View,
                                     target: View,
                                     axes: Int,
                                     type: Int) = axes == SCROLL_AXIS_VERTICAL
}
