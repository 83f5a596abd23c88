/*
 * Inflates the main navigation graph outside any NavHost, using a hand-built NavigatorProvider,
 * and checks its shape. It checks the start tab, that each tab's nested graph holds the listed
 * destination ids, that a global action exists, and that the bottom menu's item ids match the tab
 * graph ids in order.
 */
package au.com.valdevan.features.main

import android.app.Application
import android.view.MenuInflater
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import au.com.valdevan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main navigation holds a graph a tab (the bottom bar's items), and each holds the destinations that NavigationHandler opens in it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainNavGraphTest {

    @Test
    fun tabGraphsHoldTheDestinationsTheDeepLinksOpen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val provider = NavigatorProvider()
        // NavInflater looks up a navigator in the provider for each element kind in the XML, so
        // graph, activity and fragment navigators are registered before inflate; a missing one
        // makes inflation throw.
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(ActivityNavigator(activity))
        // The container id only matters when navigating, which this test never does.
        provider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, R.id.nav_host_fragment_container))
        val main = NavInflater(activity, provider).inflate(R.navigation.main_nav_graph)
        assertEquals(R.id.home_nav_graph, main.startDestinationId)
        // mapOf keeps insertion order, so this order is also the tab order that the menu check at
        // the end compares against.
        val targets = mapOf(
            R.id.home_nav_graph to listOf(R.id.home, R.id.extend_cover, R.id.switchboard_graph),
            R.id.my_cover_nav_graph to listOf(R.id.coverAndExtrasFragment),
            R.id.claims_nav_graph to listOf(R.id.claims, R.id.claimsHistoryFragment, R.id.claimDetailsFragment),
            R.id.account_nav_graph to listOf(R.id.accountFragment, R.id.myRalteFenScreen, R.id.paymentSettingsFragment,
                R.id.addPaymentFragment, R.id.oneOffPaymentFragment, R.id.paymentHistoryFragment, R.id.gstUpdateNavGraph),
        )
        // The cast fails if a tab id names a plain destination rather than a nested graph.
        targets.forEach { (graphId, destinations) ->
            val graph = main.findNode(graphId) as NavGraph
            // A NavGraph iterates only its direct children, so a nested graph such as
            // switchboard_graph counts by its own id. containsAll allows the tab to hold more
            // destinations than listed.
            assertTrue(graph.map { it.id }.containsAll(destinations))
        }
        // getAction finds the action on the main graph itself.
        assertNotNull(main.getAction(R.id.action_global_productsFragment))
        // The bottom bar selects a tab by the graph that has its item's id.
        val tabs = PopupMenu(activity, View(activity)).menu.also { MenuInflater(activity).inflate(R.menu.main_bottom_menu, it) }
        // PopupMenu only supplies a Menu to inflate into. The lists compare in order, so a
        // reordered menu, an extra item or a missing tab graph all fail.
        assertEquals(targets.keys.toList(), (0 until tabs.size()).map { tabs.getItem(it).itemId })
    }
}
