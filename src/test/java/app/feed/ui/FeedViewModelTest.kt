package app.feed.ui

import android.os.Looper
import au.com.valdevan.domain.model.GenericContent
import au.com.valdevan.domain.model.GenericSection
import au.com.valdevan.domain.model.feed.FeedApiContent
import au.com.valdevan.domain.model.feed.FeedType
import au.com.valdevan.domain.model.feed.Greeting
import au.com.valdevan.features.main.MainActivity
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home feed's view model: a one-card carousel shows flat, a longer one as a carousel; the late greeting wraps past midnight; a failed load empties the feed into its error state; new search titles stop the rotation still running. */
@RunWith(RobolectricTestRunner::class)
class FeedViewModelTest {

    @Test
    fun sectionsBecomeRowsAndAFailedLoadEndsInTheErrorState() {
        val viewModel = homeFeedViewModel()

        val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        val one = GenericContent("text", "c1", "One")
        viewModel.applyFeedData(FeedApiContent.Data("Sam", null, "surface",
            listOf(Greeting(Greeting.Type.Morning, "", hour, hour, "Morning"), Greeting(Greeting.Type.Late, "", hour, hour, "Late")),
            listOf(GenericSection.CardSection(GenericSection.RenderingType.Carousel, "s1", null, null, listOf(one), null, null),
                GenericSection.CardSection(GenericSection.RenderingType.Carousel, "s2", null, null, listOf(one, GenericContent("text", "c2", "Two")), null, null)),
            null, null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Late", viewModel.greeting.value?.greetingMessage)
        assertEquals(listOf(HeroIllustrationItem::class, TextItem::class, CarouselList::class), viewModel.items.value!!.map { it::class })

        // No capabilities are stored, so the feed has no endpoint: after its retries the load gives up.
        viewModel.isErrorState.observeForever {}
        viewModel.refresh(showLogin = false)
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); Thread.sleep(20) }
        assertEquals(true, viewModel.isErrorState.value)
        assertNull(viewModel.items.value)
    }

    /** Feed data applied again while the search bar's titles rotate: only the new titles show, the old rotation stops. */
    @Test
    fun newSearchTitlesReplaceARotationStillRunning() {
        val viewModel = homeFeedViewModel()
        viewModel.showLoadingState()
        viewModel.loadSearchSuggestions(arrayListOf("Old one", "Old two", "Old three"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("Old one", viewModel.searchBar.value?.description)
        viewModel.loadSearchSuggestions(arrayListOf("New"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("New", viewModel.searchBar.value?.description)
    }

    /** A view model of the home feed from the fragment's factory, apart from the screen. */
    private fun homeFeedViewModel(): FeedViewModel {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }
            .childFragmentManager.primaryNavigationFragment as BaseFeedFragment
        return FeedViewModelFactory(home.factoryHolder!!, FeedType.Home, null).create(FeedViewModel::class.java)
    }
}
