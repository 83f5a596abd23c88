/*
 * Exercises RemainingBenefitsBar's update and the LoadingEmptyState shimmer on a bare Application.
 * The bar test reads the progress bar and segment container after update calls. The shimmer tests
 * clear the shadow's invalidation flag, advance the main looper by 100 ms and check whether the
 * view asked to redraw, detaching and reattaching it in between.
 */
package au.com.valdevan.common.widget

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The benefit bar: progress of max, and one spacer a unit only for segmented bars of 10 or fewer.
 * The loading shimmer redraws as its band moves, stops while detached and moves again once attached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemainingBenefitsBarTest {

    @Test
    fun segmentsOnlyUpToTen() {
        val bar = RemainingBenefitsBar(RuntimeEnvironment.getApplication(), null)
        val segments = bar.requireViewById<LinearLayout>(R.id.segmentContainer)
        // 2.9 of 5.5 gives progress 2 and five segment views: both numbers end up truncated to
        // whole units.
        bar.update(2.9f, 5.5f, true, 0, 0, 0, isSimple = false, showSegments = true)
        assertEquals(2, bar.requireViewById<ProgressBar>(R.id.benefitRemainingProgressBar).progress)
        assertEquals(5, segments.childCount)
        // A max of 10.5 is above ten, so no segments are drawn even though showSegments is true.
        bar.update(3f, 10.5f, true, 0, 0, 0, showSegments = true)
        assertEquals(0, segments.childCount)
    }

    @Test
    fun shimmerRedrawsAsItsBandMoves() {
        val shimmer = LoadingEmptyState(RuntimeEnvironment.getApplication(), null)
        // Clearing first means only invalidations during the next 100 ms are counted.
        shadowOf(shimmer).clearWasInvalidated()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(shadowOf(shimmer).wasInvalidated())
    }

    @Test
    fun shimmerStopsWhileDetachedAndMovesAgainOnAttach() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val shimmer = LoadingEmptyState(activity, null)
        parent.addView(shimmer)
        // Removing the view straight after adding it leaves it detached, which should stop the
        // band.
        parent.removeView(shimmer)
        shadowOf(shimmer).clearWasInvalidated()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // While detached, 100 ms of looper time must cause no redraw.
        assertFalse(shadowOf(shimmer).wasInvalidated())
        parent.addView(shimmer)
        shadowOf(shimmer).clearWasInvalidated()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Once reattached, the same 100 ms must produce a redraw again.
        assertTrue(shadowOf(shimmer).wasInvalidated())
    }
}
