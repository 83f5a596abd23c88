/*
 * Tests that PermissionDeniedFragment, added to MainActivity with one denied permission, shows its
 * title, its message and one list row. The RecyclerView is measured and laid out by hand so that
 * its rows exist. findList and texts then walk the view tree depth-first to read the rows and
 * texts.
 */
package au.com.valdevan.features.permissions

import android.Manifest
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The storage permission that the claim's document picker was denied shows as the screen's title and one row. */
@RunWith(RobolectricTestRunner::class)
class PermissionDeniedFragmentTest {

    @Test
    fun showsTheDeniedPermission() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = PermissionDeniedFragment().apply {
            // The "permissions" argument holds one permission, so one row is expected.
            arguments = bundleOf("permissions" to arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
        // commitNow adds the fragment synchronously, so its view exists when the next lines run.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val root = fragment.requireView()
        val list = findList(root)
        list.measure(1080, 1920)
        // RecyclerView creates row views only during layout, so it is measured and laid out before
        // its children are counted.
        list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.childCount)
        assertEquals("Storage", texts(list.getChildAt(0)).first())
        // Texts are gathered depth-first from the root, so the first two are the title and the
        // message.
        assertEquals(listOf("Storage permission was denied", "You can allow them in your phone's settings."), texts(root).take(2))
    }

    private fun findList(view: android.view.View): RecyclerView =
        view as? RecyclerView ?: (view as android.view.ViewGroup).let { g -> (0 until g.childCount).firstNotNullOf { runCatching { findList(g.getChildAt(it)) }.getOrNull() } }

    /**
     * Collects each TextView's text in child order, depth-first; any other kind of view adds
     * nothing.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
