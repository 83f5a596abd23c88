package au.com.valdevan.features.rewards.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
import au.com.valdevan.R
import au.com.valdevan.features.main.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drawer's Rewards item opens the rewards page: the member gifts card, and the progress bar until the rewards fetch has given up. */
@RunWith(RobolectricTestRunner::class)
class RewardsFragmentTest {

    @Test
    fun drawerRewardsItemShowsTheGiftsCardAndEndsLoading() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.mainActivityBinding.navigationView.menu.performIdentifierAction(R.id.nav_main_menu_show_reward, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val rewards = activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }
            .childFragmentManager.primaryNavigationFragment as RewardsFragment
        val binding = rewards.binding!!
        assertEquals("Member gifts", binding.cardText.loadingView.titleView.text.toString())
        assertTrue(binding.cardText.root.isShown && binding.progressIndicator.isShown)

        // No rewards service answers here: after its retries the fetch gives up and the page stops loading.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); Thread.sleep(50) }
        assertEquals(View.GONE, binding.progressIndicator.visibility)
    }

    /** Brought back from its saved state (the app ended in the background), the page fetches the rewards again: the loading ends. */
    @Test
    fun restoredFromSavedStateTheRewardsPageFetchesAgain() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        first.get().mainActivityBinding.navigationView.menu.performIdentifierAction(R.id.nav_main_menu_show_reward, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // the portal's page is open, as the rewards' link loads it
        (first.get().supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }
            .childFragmentManager.primaryNavigationFragment as RewardsFragment).binding!!.webView.let { shadowOf(it).pushEntryToHistory("https://rewards.example/portal") }
        val state = Bundle()
        first.saveInstanceState(state).pause().stop().destroy()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(state).get()
        shadowOf(Looper.getMainLooper()).idle()
        val rewards = activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }
            .childFragmentManager.primaryNavigationFragment as RewardsFragment
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); Thread.sleep(50) }
        assertEquals(View.GONE, rewards.binding!!.progressIndicator.visibility)
    }
}
