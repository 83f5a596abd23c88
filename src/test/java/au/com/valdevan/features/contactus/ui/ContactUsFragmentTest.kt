/*
 * Robolectric tests of the account menu's contact us screen inside MainActivity, with no fund
 * server. openContactUs starts the activity, navigates to the account graph and passes
 * ContactUsItem to AccountFragment.handleEvent. shown() drains the main looper and returns the nav
 * host's primary fragment. Loading runs off the main thread, so most tests poll the view model's
 * LoadState with short sleeps and looper idles under a ten-second deadline. Rows are supplied
 * either by setting ContactUsLoader.contactUsContent through the app component, or by pointing the
 * loader's content service at a LocalFeedServer through reflection.
 */
package au.com.valdevan.features.contactus.ui

import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.databinding.DataBindingUtil
import android.widget.TextView
import app.account.menu.ContactUsItem
import app.contact.ContactUsLoader
import app.di.AppComponent
import app.model.serializers.ContactUs
import app.model.serializers.ContentUrl
import app.model.serializers.ContentUrlData
import au.com.valdevan.BaseApplication
import app.feed.ui.PhoneNumbersFragment
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.Field
import app.benefits.header.LoadState
import app.ui.binding.ListScreenBinding
import au.com.valdevan.R
import au.com.valdevan.features.account.ui.AccountFragment
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account menu's Contact us: it opens and lists its contact actions, or (no network in tests) its error with retry; its rows show the actions, and a tap runs one. */
@RunWith(RobolectricTestRunner::class)
class ContactUsFragmentTest {

    /**
     * Set by openContactUs and read by shown(), so openContactUs must run first.
     */
    private lateinit var activity: MainActivity

    /**
     * idle() returns Unit; let is used only to drain the looper before the lookup.
     */
    private fun shown() = shadowOf(Looper.getMainLooper()).idle().let {
        activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }
            .childFragmentManager.primaryNavigationFragment!!
    }

    /** Starts the app and opens Contact us from the account menu, as its item does. */
    private fun openContactUs(): ContactUsFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate(R.id.account_nav_graph)
        (shown() as AccountFragment).handleEvent(ContactUsItem.INSTANCE)
        // handleEvent navigates within the same nav host, so the primary fragment is now contact
        // us.
        return shown() as ContactUsFragment
    }

    /** The toolbar's back goes back to the account menu. */
    @Test
    fun toolbarBackReturnsToTheAccountMenu() {
        // The toolbar's only ImageButton child is its navigation button; single fails if there is
        // none or more than one.
        val toolbar = DataBindingUtil.getBinding<ListScreenBinding>(openContactUs().requireView())!!.toolbar
        (0 until toolbar.childCount).map(toolbar::getChildAt).single { it is ImageButton }.performClick()
        assertTrue(shown() is AccountFragment)
    }

    @Test
    fun contactUsItemOpensTheContactActions() {
        val fragment = openContactUs()
        // This deadline bounds the wait below to ten seconds of wall-clock time.
        val deadline = System.currentTimeMillis() + 10_000
        val binding = DataBindingUtil.getBinding<ListScreenBinding>(fragment.requireView())!!
        // The loop runs while the state is null or LOADING, so it ends when loading settles either
        // way or the deadline passes. Each pass sleeps to let background work finish, then runs
        // the main-thread tasks it posted.
        while (binding.appBarModel!!.state.value.let { it == null || it == LoadState.LOADING } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // A listed outcome needs the list visible with at least one item.
        val listed = binding.recyclerView.visibility == View.VISIBLE && (binding.recyclerView.adapter?.itemCount ?: 0) > 0
        // An error outcome needs the error view visible, with its button text taken from the
        // tracker's buttonRes string.
        val error = binding.errorView.root.visibility == View.VISIBLE &&
            binding.errorView.confirmButton.text == fragment.getString(binding.appBarModel!!.tracker.buttonRes)
        // The toolbar title must match in both cases; which outcome occurs is left open.
        assertTrue(binding.toolbar.title == fragment.getString(R.string.contact_us_toolbar_title) && (listed || error))
    }

    /** With the contact rows failing to load (no network in tests), the error view's retry loads them again. */
    @Test
    fun retryLoadsTheContactsAgain() {
        val fragment = openContactUs()
        val deadline = System.currentTimeMillis() + 10_000
        // The test waits until the load fails, which it does with no network, or until ten seconds
        // pass.
        while (fragment.viewModel.state.value != LoadState.ERROR && System.currentTimeMillis() < deadline) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(LoadState.ERROR, fragment.viewModel.state.value)

        val states = mutableListOf<LoadState?>()
        // observeForever delivers the current value at once, so the first recorded state is ERROR.
        fragment.viewModel.state.observeForever { states.add(it) }
        DataBindingUtil.getBinding<ListScreenBinding>(fragment.requireView())!!.errorView.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The retry has to set LOADING next; take(2) ignores any states that follow.
        assertEquals(listOf(LoadState.ERROR, LoadState.LOADING), states.take(2))
    }

    @Test
    fun contactRowsShowTheirActionsAndATapRunsIt() {
        // The content is set on the loader before openContactUs, so it is in place when the screen
        // starts loading. It holds one CallMenu action with two menuFields.
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
        (component.contactUsLoader.get() as ContactUsLoader).contactUsContent = ContentUrl(ContentUrlData(ContactUs(listOf(
            Action(displayName = "Call us", actionType = "CallMenu", icon = "internal:phone",
                menuFields = listOf(Field(displayName = "Sales", rawValue = "131463"), Field(displayName = "Claims", rawValue = "131464"))))), null))
        val fragment = openContactUs()
        val list = DataBindingUtil.getBinding<ListScreenBinding>(fragment.requireView())!!.recyclerView
        // A fixed 20 rounds of idling and 50 ms sleeps, about one second, are used here in place
        // of a state check.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val row = list.getChildAt(0)
        assertEquals("Call us", DataBindingUtil.getBinding<app.ui.binding.ActionItemBinding2>(row)!!.titleView.text.toString())
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The CallMenu row opens PhoneNumbersFragment in the activity's fragment manager, found by
        // its class-name tag.
        assertTrue(fragment.requireActivity().supportFragmentManager.findFragmentByTag(PhoneNumbersFragment::class.java.name) != null)
    }

    /** The contact rows come from the contact us content, fetched at the content endpoint the capabilities name. */
    @Test
    fun contactRowsAreFetchedFromTheContent() {
        // The content has one field, an EmailLink action, so the first row should be titled Email
        // us.
        val content = """{"data":{"contactUs":{"fields":[{"displayName":"Email us","actionType":"EmailLink","rawValue":"help@example.com"}]},"importantInformation":null}}"""
        // use closes the server when the block ends. The fragment is returned from the block, and
        // its list is read afterwards from what had already loaded.
        val fragment = app.feed.ui.LocalFeedServer("/content/contactUs", content).use { server ->
            RuntimeEnvironment.getApplication().getSharedPreferences("commons", android.content.Context.MODE_PRIVATE).edit().putString("capability_data_key",
                """{"legacyContent":{"cacheDurationDays":1,"endpoints":{"get_contentElement":"${server.baseUrl}content/{slug}"}}}""").commit()
            // The app built its content service at its start, on the base URL it had then; it is rebuilt on this server's.
            val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
            // Reflection reads the loader's private contentRepository field.
            val loader = ContactUsLoader::class.java.getDeclaredField("contentRepository").apply { isAccessible = true }.get(component.contactUsLoader.get())
            // That ContentLoader's contentService is replaced with a FeedApi built from the app's
            // Retrofit builder and OkHttp client, but on this server's base URL.
            app.remote.ContentLoader::class.java.getDeclaredField("contentService").apply { isAccessible = true }.set(loader,
                AppComponent.provideRetrofitBuilder(component).client(component.okHttpClientProvider.get() as okhttp3.OkHttpClient)
                    .baseUrl(server.baseUrl).build().create(app.remote.feed.FeedApi::class.java))
            openContactUs().also { screen ->
                val until = System.currentTimeMillis() + 10_000
                // The test polls for READY, the state after a successful load, within ten seconds.
                while (screen.viewModel.state.value != LoadState.READY && System.currentTimeMillis() < until) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
            }
        }
        val list = DataBindingUtil.getBinding<ListScreenBinding>(fragment.requireView())!!.recyclerView
        // The rows are laid out so that getChildAt(0) returns the first row.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("Email us", DataBindingUtil.getBinding<app.ui.binding.ActionItemBinding2>(list.getChildAt(0))!!.titleView.text.toString())
    }
}
