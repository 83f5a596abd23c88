/*
 * Tests two screens that have a toolbar and a list by driving MainActivity's nav controller under
 * Robolectric. Each test navigates, then shown() runs the pending main-looper work and returns the
 * host's current fragment. title() reads that fragment's toolbar title, and list() finds the first
 * RecyclerView in its views. JUnit makes a new test instance for each method, so every test gets
 * its own activity.
 */
package au.com.valdevan.features.account.ui.importantInfo

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.account.menu.ImportantInformationItem
import au.com.valdevan.R
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.SectionContentData
import au.com.valdevan.features.account.ui.AccountFragment
import au.com.valdevan.features.genericSectionContent.SectionContentFragment
import au.com.valdevan.features.main.MainActivity
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The two toolbar lists: the account menu's important information and the generic section content screen. */
@RunWith(RobolectricTestRunner::class)
class ImportantInfoFragmentTest {

    /**
     * Built and taken through setup (create, start, resume) when the instance is constructed,
     * before any test body runs.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun shown(): Fragment {
        // Idling first lets queued navigation commit, so the new destination is returned rather
        // than the previous one.
        shadowOf(Looper.getMainLooper()).idle()
        // The host is the first top-level fragment whose child manager holds any fragment; first
        // throws NoSuchElementException if there is none.
        val host = activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun Fragment.list(): RecyclerView = find(requireView())!!

    private fun Fragment.title() = requireView().findViewById<MaterialToolbar>(R.id.toolbar)!!.title

    /**
     * Depth-first and children in order: returns the view itself if it is a RecyclerView,
     * otherwise the first match among its descendants, or null for a leaf.
     */
    private fun find(view: android.view.View): RecyclerView? = view as? RecyclerView
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    @Test
    fun importantInformationItemListsTheMenuActions() {
        activity.navController.navigate(R.id.account_nav_graph)
        val menu = shown() as AccountFragment
        // The actions are set before the event so the screen that opens reads these two.
        menu.viewModel.actions = arrayOf(Action(displayName = "Privacy policy"), Action(displayName = "Fund rules"))
        menu.handleEvent(ImportantInformationItem.INSTANCE)
        val fragment = shown() as ImportantInfoFragment
        assertEquals("Important information", fragment.title())
        val list = fragment.list()
        // Robolectric does no layout pass, so measure (0 is unspecified) and a 1000x2000 layout
        // are forced; without them the RecyclerView binds no children and childCount stays 0.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Each row must be a TextView, in the same order as the actions array.
        assertEquals(listOf("Privacy policy", "Fund rules"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun sectionContentShowsItsTitle() {
        activity.navController.navigate(R.id.sectionContentFragment,
            bundleOf("sectionContentData" to SectionContentData("Our fund", null, null, emptyList())))
        val fragment = shown() as SectionContentFragment
        assertEquals("Our fund", fragment.title())
        // An empty content list gives an adapter with zero items.
        assertEquals(0, fragment.list().adapter!!.itemCount)
    }
}
