package app.support

import android.widget.ImageView
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Picking one image of a row deselects its siblings and leaves the picked one as it was. */
@RunWith(RobolectricTestRunner::class)
class ViewUtilsTest {

    @Test
    fun deselectsOnlyTheOthers() {
        val context = RuntimeEnvironment.getApplication()
        val row = LinearLayout(context)
        val images = List(3) { ImageView(context).also { it.isSelected = true; row.addView(it) } }
        row.deselectOtherChildren(images[1])
        assertEquals(listOf(false, true, false), images.map { it.isSelected })
    }
}
