/*
 * Slides a top bar up and back down as nested content scrolls vertically, and fades its
 * ComposeView section by the total distance scrolled. scrolledDistance accumulates consumed
 * scroll. onNestedScroll moves the child by each delta, bounded by the ComposeView's height and,
 * when overlap is enabled, by the child's whole height. The first nested scroll caches the
 * coordinator height and the ComposeView, and the saved state keeps distance, position and fade
 * across recreation.
 */
package au.com.valdevan.common.widget

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SearchBarScrollingBehavior(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<ViewGroup>() {

    private val thresholdLazy = lazy { context.searchBarScrollThreshold }
    private val maxScrollLazy = lazy { thresholdLazy.value }
    private val overlapLazy = lazy { context.overlapEnabled }

    val maxScrollDistance: Int
        get() = maxScrollLazy.value

    var scrolledDistance = 0
    private var initialHeight: Int? = null
    private var fragmentComposeView: ComposeView? = null

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ViewGroup,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Follows only scrolls whose axes value is exactly vertical.
        return axes == View.SCROLL_AXIS_VERTICAL
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: ViewGroup, dependency: View): Boolean {
        // CoordinatorLayout lays this child out after any SwipeRefreshLayout sibling.
        return dependency is SwipeRefreshLayout
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ViewGroup,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        // dyConsumed is positive while content scrolls toward its end, so the total grows going
        // down and shrinks coming back.
        scrolledDistance += dyConsumed

        val absoluteThreshold: Int
        val localThreshold: Int
        val cachedHeight = initialHeight
        if (cachedHeight == null) {
            initialHeight = coordinatorLayout.height
            absoluteThreshold = initialHeight!! / 2
            localThreshold = thresholdLazy.value
        } else {
            absoluteThreshold = cachedHeight / 2
            localThreshold = thresholdLazy.value
        }

        // E.g. a 2000 px coordinator and a 300 px threshold give 1000 - 300 = 700.
        val autoscrollTriggerThreshold = absoluteThreshold - localThreshold

        val composeView = fragmentComposeView ?: child.findViewById<ComposeView>(R.id.fragment_container_compose_view)!!
            .also { fragmentComposeView = it }

        // Alpha is 1 at the start and 0 at maxScrollDistance; e.g. max 300 and scrolled 150 give
        // 0.5.
        composeView.alpha = (maxScrollDistance - scrolledDistance).toFloat() / maxScrollDistance

        // This is where the child would be if it moved by exactly this scroll delta.
        val yHeading = child.y - dyConsumed

        val upperLimit = -composeView.height
        // Without overlap both limits are equal, so the two branches that need a y strictly
        // between them never run.
        val lowerLimit = when (overlapLazy.value) {
            true -> -child.height
            else -> upperLimit
        }

        @Suppress("ComplexCondition")
        when {
            dyConsumed > 0 && yHeading > upperLimit -> {
                child.y = yHeading
            }

            // The part below the ComposeView hides only after scrolling past the autoscroll
            // threshold; before that point the child stays where it is.
            dyConsumed > 0 && yHeading <= upperLimit && yHeading > lowerLimit -> {
                if (scrolledDistance > autoscrollTriggerThreshold) {
                    child.y = yHeading
                }
            }

            dyConsumed > 0 && yHeading <= lowerLimit -> {
                child.y = lowerLimit.toFloat()
            }

            dyConsumed <= 0 && yHeading > lowerLimit && yHeading < upperLimit -> {
                child.y = yHeading
            }

            // Scrolling back up while still farther than maxScrollDistance from the start keeps
            // the ComposeView hidden at the upper limit.
            dyConsumed <= 0 && yHeading >= upperLimit && yHeading < 0 -> {
                if (scrolledDistance <= maxScrollDistance) {
                    child.y = yHeading
                } else {
                    child.y = upperLimit.toFloat()
                }
            }

            // Clamps to 0 so the bar does not move below its resting position.
            dyConsumed <= 0 && yHeading >= 0 && scrolledDistance <= maxScrollDistance -> {
                child.y = 0f
            }
        }
    }

    override fun onSaveInstanceState(parent: CoordinatorLayout, child: ViewGroup): Parcelable {
        return Bundle().apply {
            putInt(SCROLLED_DISTANCE_KEY, scrolledDistance)
            putFloat(Y_POSITION_KEY, child.y)
            fragmentComposeView?.let {
                putFloat(COMPOSE_VIEW_ALPHA_KEY, it.alpha)
            }
        }
    }


    override fun onRestoreInstanceState(parent: CoordinatorLayout, child: ViewGroup, state: Parcelable) {
        if (state is Bundle) {
            scrolledDistance = state.getInt(SCROLLED_DISTANCE_KEY)
            // Posted because setY sets translation relative to the view's current top, which has
            // its real value only after layout.
            child.post { child.y = state.getFloat(Y_POSITION_KEY) }
            // The alpha is present only if the ComposeView had been found before saving.
            if (state.containsKey(COMPOSE_VIEW_ALPHA_KEY)) {
                val composeView = fragmentComposeView
                    ?: child.findViewById<ComposeView>(R.id.fragment_container_compose_view)!!.also {
                        fragmentComposeView = it
                    }
                composeView.alpha = state.getFloat(COMPOSE_VIEW_ALPHA_KEY)
            }
        }
    }

    companion object {
        const val SCROLLED_DISTANCE_KEY = "SCROLLED_DISTANCE_KEY"
        const val Y_POSITION_KEY = "Y_POSITION_KEY"
        const val COMPOSE_VIEW_ALPHA_KEY = "COMPOSE_VIEW_ALPHA_KEY"
    }
}
