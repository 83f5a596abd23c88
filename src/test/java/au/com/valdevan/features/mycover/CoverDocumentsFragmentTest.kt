/*
 * Two Robolectric tests drive MainActivity by deep link to the cover documents destination. The
 * first seeds a key and a document list into the activity-scoped StateHolderViewModel before the
 * link arrives, then expects the toolbar titled with the key and a row naming the document.
 * Clicking that row is expected to start WebViewActivity with the document's link. The second
 * opens My Cover first and then the documents link, so the back stack has an entry for the
 * toolbar's navigation button to pop.
 */
package au.com.valdevan.features.mycover

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.databinding.DataBindingUtil
import app.ui.binding.ScreenToolbarBinding
import app.coverlist.DocumentItem
import app.coverlist.StateHolderViewModel
import au.com.valdevan.R
import au.com.valdevan.domain.model.Action
import au.com.valdevan.features.common.WebViewActivity
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The cover documents link opens the documents screen: it lists the documents the activity's shared state holds; a tap opens one,
 * and the toolbar's back goes back to My Cover.
 */
@RunWith(RobolectricTestRunner::class)
class CoverDocumentsFragmentTest {

    @Test
    fun documentsLinkListsTheSharedDocuments() {
        // setup() takes the activity through create, start and resume without a link, so the
        // shared state can be filled before the documents screen exists.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // ViewModelProvider(activity) hands out the activity-scoped instance, the one any fragment
        // asking the activity's scope receives; a fragment-scoped provider would not see these
        // values.
        ViewModelProvider(activity)[StateHolderViewModel::class.java].apply {
            key = "Policy documents"
            value = listOf(DocumentItem(Action(displayName = "Policy booklet", actionType = "WebLink", target = "app", rawValue = "https://example.com/booklet")))
        }
        // newIntent delivers the link to the running activity, the path a link takes when the app
        // is already open.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("example-member-app://member/cover/documents")))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.coverDocumentsFragment, activity.navController.currentDestination!!.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val view = (host.childFragmentManager.primaryNavigationFragment as CoverDocumentsFragment).requireView()
        val binding = DataBindingUtil.getBinding<ScreenToolbarBinding>(view)!!
        assertEquals("Policy documents", binding.toolbar.title)
        // Robolectric runs no layout pass by itself, so the list is measured and laid out at a
        // phone-sized frame to create its rows; without it getChildAt(0) returns null.
        binding.recyclerView.measure(0, 0); binding.recyclerView.layout(0, 0, 1080, 1920)
        val row = binding.recyclerView.getChildAt(0)
        assertEquals("Policy booklet", row.findViewById<TextView>(R.id.support_document_title)!!.text)
        // A tap opens the document's link in the app's web view.
        row.performClick()
        // nextStartedActivity pops the oldest intent the shadow recorded; if the click started
        // nothing it is null and the next line fails.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        // startsWith rather than equality lets the screen add to the link, such as extra query
        // parameters.
        assertTrue(opened.getStringExtra("url")!!.startsWith("https://example.com/booklet"))
    }

    @Test
    fun toolbarBackReturnsToMyCover() {
        // Starting on My Cover puts it beneath the documents screen, giving back somewhere to
        // return to.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("example-member-app://member/cover"))).setup()
        val activity = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("example-member-app://member/cover/documents")))
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        // The navigation button is an ImageButton the Toolbar creates itself, so it is found among
        // the toolbar's direct children; single() fails unless exactly one visible one exists.
        val toolbar = DataBindingUtil.getBinding<ScreenToolbarBinding>(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton && it.isShown }.performClick()
        // Drains the looper so the up navigation commits before the destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.coverAndExtrasFragment, activity.navController.currentDestination!!.id)
    }
}
