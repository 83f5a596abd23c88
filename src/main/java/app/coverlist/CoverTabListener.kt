/*
 * Reacts to tab selection in one of three ways chosen by switching_field. For 0, button is cast to
 * CoverAndExtrasFragment and the chosen tab is recorded in its arguments, its saved state and its
 * view model. For 1, button pages a ViewPager, and for any other value it pages a ViewPager2.
 * Reselection does something only for 0, where it signals the screen the view model holds as
 * selected.
 */
package app.coverlist

import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager.widget.ViewPager as ViewPagerHost
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener as CallbackLambda
import com.google.android.material.tabs.TabLayout.Tab as TabItem
import au.com.valdevan.features.mycover.CoverAndExtrasFragment
import au.com.valdevan.features.mycover.CoverAndExtrasViewModel

class CoverTabListener(
    private val switching_field: Int,
    private val button: Any,
) : CallbackLambda {

    override fun onTabSelected(tab: TabItem) {
        when (switching_field) {
            0 -> {
                val fragment = button as CoverAndExtrasFragment
                // Arguments are nullable, so a fragment with no arguments bundle skips storing the
                // position.
                fragment.arguments?.putInt("destinationKey", tab.position)
                val model = fragment.viewModel
                // Map the page index back to its screen; only the two known pages are valid
                val screen = when (tab.position) {
                    CoverAndExtrasViewModel.TabScreen.Cover.screenIndex -> CoverAndExtrasViewModel.TabScreen.Cover
                    CoverAndExtrasViewModel.TabScreen.Benefit.screenIndex -> CoverAndExtrasViewModel.TabScreen.Benefit
                    else -> throw IllegalArgumentException("Invalid page index")
                }
                // Stored under a key as well as on the view model, so both places name the same
                // screen.
                model.savedStateHandle["current_selected_tab_screen_key"] = screen
                model.selectedTab = screen
            }
            // The tab position is used as the page index directly, so tab order must match page
            // order.
            1 -> (button as ViewPagerHost).setCurrentItem(tab.position)
            else -> (button as ViewPager2).setCurrentItem(tab.position)
        }
    }

    private fun ignoreTab(tabItem: TabItem) {
    }

    private fun ignoreSelectedTab(tabItem: TabItem) {
    }

    private fun ignoreUnselectedTab(tabItem: TabItem) {
    }

    private fun ignoreReselectedTab(tabItem: TabItem) {
    }

    override fun onTabReselected(tabItem: TabItem) {
        when (switching_field) {
            0 -> {
                val model = (button as CoverAndExtrasFragment).viewModel
                when (model.selectedTab) {
                    // Only the assignment matters here; the value written is always null.
                    CoverAndExtrasViewModel.TabScreen.Cover -> model.coverTabReselected.value = null
                    CoverAndExtrasViewModel.TabScreen.Benefit -> model.benefitTabReselected.value = null
                }
            }
            else -> {
            }
        }
    }

    override fun onTabUnselected(tabItem: TabItem) {
    }
}
