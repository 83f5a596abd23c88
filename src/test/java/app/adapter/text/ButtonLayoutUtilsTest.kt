package app.adapter.text

import android.view.View
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A feed card's buttons take one button's height, both heights and the gap when stacked, or nothing when side by side. */
@RunWith(RobolectricTestRunner::class)
class ButtonLayoutUtilsTest {

    @Test
    fun buttonsHeightFollowsVisibilityAndStacking() {
        val context = RuntimeEnvironment.getApplication()
        // Before layout a button has no lines, so its height is its vertical padding.
        val primary = Button(context).apply { setPadding(0, 10, 0, 10) }
        val secondary = Button(context).apply { setPadding(0, 5, 0, 5) }
        val gap = context.resources.getDimensionPixelSize(R.dimen.feed_buttons_stacked_gap)

        assertEquals(0, ButtonLayoutUtils.calculateButtonsHeight(primary, secondary, false))
        assertEquals(20 + 10 + gap, ButtonLayoutUtils.calculateButtonsHeight(primary, secondary, true))
        secondary.visibility = View.GONE
        assertEquals(20, ButtonLayoutUtils.calculateButtonsHeight(primary, secondary, true))
    }
}
