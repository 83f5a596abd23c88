/*
 * Opens the hospital product info screen from its deep link in MainActivity and waits until its
 * first load has failed. It then drives the screen by writing state straight into its
 * ProductInfoViewModel. Compose content is measured with the test hook, so semantics texts and the
 * TextViews found for item rows can be read and clicked. openedWithItsLoadFailed comes first in
 * every test, and each state change is followed by idling the main looper before anything is read.
 */
package app.productinfo

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import au.com.valdevan.R
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.mycover.productinfo.ProductInfoDetailActivity
import au.com.valdevan.features.mycover.productinfo.ProductInfoFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The loaded product info list shows its header, section, item and footer rows, and tapping an item
 * row opens its details.
 */
@RunWith(RobolectricTestRunner::class)
class ProductInfoListTest {

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun loadedRowsShowAndAnItemOpensItsDetails() {
        // The data is fed to the screen's view model once its first load has failed.
        val (controller, screen, viewModel) = openedWithItsLoadFailed()
        val activity = controller.get()
        val sections = arrayListOf(ProductInfoSection("Dental", true, true, listOf(
            ProductInfoItem("Fillings", "d", "Fillings", null, R.drawable.fb_ic_right_arrow, ProductInfoSummary("Fillings cover", "body", null)))))
        // hasError is cleared because the first load set it, and data and displaySections both
        // carry the same sections.
        viewModel.setState {
            copy(hasError = false, data = ProductInfoData("Hospital", ProductInfoHeader("Gold hospital", "Sub", R.drawable.product_info_hbo), sections, null, ProductInfoFooter("Footer note", 0)), displaySections = sections)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Compose measures and places new content in the draw pass, which Robolectric never runs; the test hook does it
        // (as Compose's own test rule does).
        val composeView = screen.requireView() as ComposeView
        val root = composeView.getChildAt(0) as RootForTest
        root.measureAndLayoutForTest()

        // true asks for merged semantics nodes, and the height filter drops nodes that were never
        // placed, so only laid-out rows count.
        val texts = root.semanticsOwner.getAllSemanticsNodes(true)
            .filter { it.size.height > 0 }.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Gold hospital", "Dental", "Footer note")))
        // One item in one section gives exactly one TextView under the ComposeView, and its
        // positive height shows it was laid out.
        val row = textViews(composeView).single()
        assertTrue(row.height > 0)

        // Clicking that row starts ProductInfoDetailActivity with the summary's title as the title
        // extra. Resolving the intent in the package manager shows the activity is declared.
        row.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ProductInfoDetailActivity::class.java.name, started.component!!.className)
        assertEquals("Fillings cover", started.getStringExtra("title"))
        assertNotNull(activity.packageManager.resolveActivity(started, 0))
    }

    @Test
    fun backWhileSearchingClosesTheSearchAndStays() {
        val (controller, screen, viewModel) = openedWithItsLoadFailed()
        val activity = controller.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        // Search is switched on through state and a query is then entered, each settled by idling
        // before back is pressed.
        viewModel.setState { copy(isSearching = true) }
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.search("dental")
        shadowOf(Looper.getMainLooper()).idle()

        // The checks below show that back is consumed by the search: the query is cleared and no
        // navigation happens.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(viewModel.state.value.isSearching)
        assertEquals("", viewModel.state.value.searchableText)
        assertSame(screen, host.childFragmentManager.primaryNavigationFragment)
        controller.destroy()
    }

    /** An item whose type two sections list shows in both. */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun anItemListedInTwoSectionsShowsInBoth() {
        val (_, screen, viewModel) = openedWithItsLoadFailed()
        val item = ProductInfoItem("Fillings", "d", "Fillings", null, R.drawable.fb_ic_right_arrow, ProductInfoSummary("Fillings cover", "body", null))
        val sections = arrayListOf(ProductInfoSection("Dental", true, true, listOf(item)), ProductInfoSection("Extras", true, true, listOf(item)))
        viewModel.setState {
            copy(hasError = false, data = ProductInfoData("Hospital", ProductInfoHeader("Gold hospital", "Sub", R.drawable.product_info_hbo), sections, null, ProductInfoFooter("Footer note", 0)), displaySections = sections)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val composeView = screen.requireView() as ComposeView
        (composeView.getChildAt(0) as RootForTest).measureAndLayoutForTest()
        // The same ProductInfoItem object in two sections gives two TextViews, one per section.
        assertEquals(2, textViews(composeView).size)
    }

    /** The hospital product info screen, opened from its link, once its first load (no endpoint) has failed. */
    private fun openedWithItsLoadFailed(): Triple<ActivityController<MainActivity>, ProductInfoFragment, ProductInfoViewModel> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("example-member-app://member/cover/hospital"))
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as ProductInfoFragment
        // This is keyed on the screen's own ViewModelStore. The tests rely on it being the
        // instance the screen observes, so states set here reach its UI.
        val viewModel = ViewModelProvider(screen)[ProductInfoViewModel::class.java]
        // Polls for up to 10 seconds of wall-clock time, advancing the main looper 20 ms at a
        // time. At the deadline it returns without checking hasError.
        val deadline = System.currentTimeMillis() + 10_000
        while (!viewModel.state.value.hasError && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        return Triple(controller, screen, viewModel)
    }

    /**
     * A depth-first walk collecting every TextView under a view in child order; other leaf views
     * contribute nothing.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
