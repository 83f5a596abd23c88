package au.com.valdevan.common.widget

import android.app.Application
import android.widget.LinearLayout
import android.widget.ProgressBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The benefit bar: progress of max, and one spacer a unit only for segmented bars of 10 or fewer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemainingBenefitsBarTest {

    @Test
    fun segmentsOnlyUpToTen() {
        val bar = RemainingBenefitsBar(RuntimeEnvironment.getApplication(), null)
        val segments = bar.requireViewById<LinearLayout>(R.id.segmentContainer)
        bar.update(2.9f, 5.5f, true, 0, 0, 0, isSimple = false, showSegments = true)
        assertEquals(2, bar.requireViewById<ProgressBar>(R.id.benefitRemainingProgressBar).progress)
        assertEquals(5, segments.childCount)
        bar.update(3f, 10.5f, true, 0, 0, 0, showSegments = true)
        assertEquals(0, segments.childCount)
    }
}
