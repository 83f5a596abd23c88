/*
 * Drives the account tab of MainActivity and the AccountActivity screens under Robolectric: menu
 * rows and events open their fragments or activities, and the tests check what gets injected and
 * started. Each test gets a MainActivity set up when its instance is built. shown() idles the main
 * looper and returns the nav host's primary fragment, and nodes() and texts() flatten the Compose
 * semantics tree under the window. Work that runs off the main thread is awaited by polling the
 * looper against a wall-clock deadline. Tests that need real responses start LocalFeedServer and
 * write capability JSON into shared preferences, so the app's requests go to that server.
 */
package au.com.valdevan.features.account.ui

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.benefits.header.LoadState
import app.ui.binding.ScreenWithToolbarBinding2
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import android.content.Context
import app.account.menu.AccountSection
import app.account.menu.FeedbackItem
import app.account.menu.HomeBundle
import app.account.menu.OptionItem
import app.auth.flow.FeatureFlag
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import app.account.menu.MemberCardItem
import app.account.menu.NavigationArgs
import app.ui.AccountIntentFactory
import app.account.menu.MemberDetailsItem
import app.account.menu.RalteFenItem
import au.com.valdevan.R
import au.com.valdevan.features.contactus.ui.ContactUsFragment
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.memberdetail.ui.detail.MemberDetailFragment
import au.com.valdevan.features.priterix.payment.ui.NibCardPaymentActivity
import au.com.valdevan.features.raltefen.ui.TaxStatementFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.AppComponent
import app.feed.ui.LocalFeedServer
import au.com.valdevan.BaseApplication
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.domain.model.UserContactData
import au.com.valdevan.features.memberdetail.ui.editdetail.EditMemberDetailActivity
import app.api.MemberApi
import android.content.SharedPreferences
import okhttp3.OkHttpClient

/** The account tab of MainActivity: its menu, injected, and the member details and tax statement screens it opens. */
@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {

    /**
     * JUnit builds a new instance for each test method, so each test starts on its own
     * MainActivity, already created, started and resumed by setup().
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()

    /**
     * Idles the looper first so pending navigation transactions have committed. It then takes the
     * first fragment that has child fragments (the nav host) and returns its primary navigation
     * fragment. It throws if no fragment has children or none is primary.
     */
    private fun shown(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun accountTabOpensTheInjectedMenu() {
        activity.navController.navigate(R.id.account_nav_graph)
        val fragment = shown() as AccountFragment
        assertTrue(fragment.accountNavigationHandler.service != null)
        assertTrue(fragment.view != null)
    }

    @Test
    fun theErrorBoxRetryLoadsTheMenuAgain() {
        activity.navController.navigate(R.id.account_nav_graph)
        val fragment = shown() as AccountFragment
        val binding = DataBindingUtil.getBinding<ScreenWithToolbarBinding2>(fragment.requireView())!!
        // Forces the error state directly, with no network involved; the included toolbar binding
        // that holds the retry button must then be visible.
        fragment.viewModel.onHomeLoadFailed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.mToolbarBinding.root.visibility == View.VISIBLE)
        val states = mutableListOf<Any?>()
        // observeForever hands over the current value at once, so the list already holds the error
        // state before the click. A later retry therefore shows up as a second entry.
        fragment.viewModel.sharedData.observeForever { states.add(it) }
        binding.mToolbarBinding.confirmButton.performClick()
        // The load ran again (its request runs off the main thread): it ends READY, or ERROR again
        // where the test's network fails it.
        val deadline = System.currentTimeMillis() + 10_000
        // Sleeping lets the request's thread make progress, and idling then delivers its result;
        // this runs about 500 rounds of 20 ms before the deadline ends it.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (states.size < 2 && System.currentTimeMillis() < deadline)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(states.toString(), states.size > 1 && states.last() in listOf(LoadState.READY, LoadState.ERROR))
    }

    @Test
    fun memberDetailsItemOpensTheMemberDetailScreen() {
        activity.navController.navigate(R.id.account_nav_graph)
        (shown() as AccountFragment).handleEvent(MemberDetailsItem.INSTANCE)
        val fragment = shown()
        assertTrue(fragment is MemberDetailFragment)
        assertTrue((fragment as MemberDetailFragment).analytics != null && fragment.view is ComposeView)
    }

    /** Signed in, the member details show the member's loaded contact, and its edit action opens the contact form with it. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun memberDetailsShowTheLoadedContactAndEditOpensTheForm() {
        // Cast to AppComponent to reach the providers that the test overrides or seeds below.
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
        (component.authenticationProvider.get() as Authentication).updateSelectedProductAndParty("c1", "p1")
        // The mobile number and email here are the texts asserted after the screen loads, and
        // contactId c1 matches the selected party above.
        val contact = """{"data":{"contact":{"correspondenceMethod":"Email","contactId":"c1","healthPolicyId":null,"email":"ann@example.invalid",
            "firstName":"Ann","homePhone":null,"lastName":"Lee","mailingAddress":null,"mobilePhone":"0400111222","residentialAddress":null,
            "policyHolderId":"c1","preferredContactMethod":"Email","preferredName":null,"remoteId":"r1","salutation":"Ms","workPhone":null}}}"""
        val policy = """{"data":{"accessiblePersons":[{"insuredPerson":{"contactId":"c1","firstName":"Ann","lastName":"Lee","link":"l","salutation":"Ms"},
            "role":"policy_holder"}],"policy":{"startDate":null,"policyValidUntilDate":null,"policyHolderId":"c1","healthPolicyId":"h1","productsHeld":[]}}}"""
        // Nested use closes both servers when the block ends, even when an assertion inside it
        // throws.
        LocalFeedServer("/contacts", contact).use { contacts ->
            LocalFeedServer("/policies", policy).use { policies ->
                (component.sharedPreferencesProvider.get() as SharedPreferences).edit().putBoolean("edit_contact_details", true)
                    .putString("capability_data_key", """{"memberDetails":{"read":{"endpoints":{"get_contact":"${contacts.baseUrl}contacts/{contactId}"}},
                    "update":null},"policy":{"endpoints":{"get_policy":"${policies.baseUrl}policies/{contactId}","get_hospitalProductInfo":null,
                    "get_extrasProductInfo":null}}}""").commit()
                // The policy is asked by its path, on the app's base URL: the member service is rebuilt on this server's.
                val service = AppComponent.provideRetrofitBuilder(component).client(component.okHttpClientProvider.get() as OkHttpClient)
                    .baseUrl(policies.baseUrl).build().create(MemberApi::class.java)
                // The field is looked up on each repository's own class, so it must be declared
                // there and not inherited. The same service instance is written into both
                // repositories.
                listOf(component.memberRepositoryProvider.get(), component.policyRepositoryProvider.get()).forEach {
                    it.javaClass.getDeclaredField("policyService").apply { isAccessible = true }.set(it, service)
                }
                activity.navController.navigate(R.id.account_nav_graph)
                (shown() as AccountFragment).handleEvent(MemberDetailsItem.INSTANCE)
                // A spinner may turn while it loads, so the looper is stepped a task at a time; the list's rows compose in a
                // layout pass, which Robolectric does not run by itself.
                fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
                    ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
                // The loop steps one task at a time, because idle() would never return while a
                // spinner keeps posting frames. Each step also lays out the first Compose root
                // found depth-first, so new rows enter the semantics tree.
                val until = System.currentTimeMillis() + 10_000
                while ("0400111222" !in texts() && System.currentTimeMillis() < until) {
                    Thread.sleep(1); shadowOf(Looper.getMainLooper()).runOneTask()
                    root(activity.window.decorView)?.measureAndLayoutForTest()
                }
            }
        }
        // Runs after both servers have closed, so it relies on the contact having already been
        // composed inside the loop.
        assertTrue(texts().toString(), texts().containsAll(listOf("0400111222", "ann@example.invalid", "Edit details")))
        val edit = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Edit details" } }
        // The text node may not carry the click itself. The walk goes up through its parents to
        // the first node with OnClick, and that node's action is invoked.
        generateSequence(edit) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // nextStartedActivity takes the started intent off the shadow's queue, so a second read
        // would not return it again.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(EditMemberDetailActivity::class.java.name, started.component?.className)
        assertEquals("c1", started.getParcelableExtra<UserContactData>("contactData")!!.contactId)
        // This test destroys the activity itself after its assertions.
        controller.destroy()
    }

    @Test
    fun ralteFenItemOpensTheTaxStatementScreen() {
        activity.navController.navigate(R.id.account_nav_graph)
        (shown() as AccountFragment).handleEvent(RalteFenItem.INSTANCE)
        val fragment = shown()
        assertTrue(fragment is TaxStatementFragment)
        // A non-null service shows that the navigator was injected, and a ComposeView root shows
        // the screen was built with Compose.
        assertTrue((fragment as TaxStatementFragment).navigator.service != null && fragment.view is ComposeView)
    }

    @Test
    fun memberCardItemOpensTheDigitalCard() {
        activity.navController.navigate(R.id.account_nav_graph)
        (shown() as AccountFragment).handleEvent(MemberCardItem.INSTANCE)
        // Robolectric records started intents without launching them, so the card activity is
        // built from the recorded intent.
        val card = Robolectric.buildActivity(NibCardPaymentActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = card.priteRixFragment.binding!!
        // === requires the binding and the fragment's view model to share one instance, not just
        // equal ones.
        assertTrue(binding.priteRix.viewModel === card.priteRixFragment.viewModel.priteRixViewModel && binding.cardView.isShown)
    }

    @Test
    fun accountActivityOpensTheSectionItIsStartedFor() {
        val intent = AccountIntentFactory.create(activity, NavigationArgs(AccountSection.RalteFen.name))
        val account = Robolectric.buildActivity(AccountActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Checks the layout's root is the coordinator and the container keeps its id.
        assertTrue(account.binding.root === account.binding.coordinator && account.binding.container.id == R.id.container)
        val host = account.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is TaxStatementFragment)
    }

    /** AccountActivity collects the feedback form's close (CollectWhenStarted) while it is started, over its hidden form overlay. */
    @Test
    fun accountActivityCollectsTheFeedbackFormCloseWhileStarted() {
        // The cast exposes subscriptionCount. The flow belongs to the SDK's object, so collectors
        // from other activities may already count, and the test compares against the count taken
        // before.
        val closes = com.usabilla.sdk.ixrarex.Usabilla.sharedFlowClosingForm as kotlinx.coroutines.flow.MutableSharedFlow<*>
        val before = closes.subscriptionCount.value
        val intent = AccountIntentFactory.create(activity, NavigationArgs(AccountSection.Account.name))
        val controller = Robolectric.buildActivity(AccountActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Worked case: with n collectors before, setup() reaches RESUMED and the count must be n +
        // 1; after pause().stop() it must fall back to n.
        assertEquals(before + 1, closes.subscriptionCount.value)
        assertTrue(controller.get().binding.globalContainer.visibility == View.GONE)
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, closes.subscriptionCount.value)
        controller.destroy()
    }

    /** A feedback form scheduled just before the member leaves the account screen is still added when its delay passes, without a crash. */
    @Test
    fun feedbackFormScheduledBeforeLeavingIsAddedWhenItsDelayPasses() {
        val intent = AccountIntentFactory.create(activity, NavigationArgs(AccountSection.Account.name))
        val controller = Robolectric.buildActivity(AccountActivity::class.java, intent).setup()
        // A bare Fragment is enough as the form, since only isAdded is checked.
        val form = Fragment()
        controller.get().feedbackProvider.form = form
        // The activity is stopped before the form is scheduled, so the add has to happen while it
        // is not started.
        controller.pause().stop()
        controller.get().feedbackProvider.scheduleAfterSeconds(0)
        // Polls for up to about 2 seconds in 20 ms steps, and stops sleeping once the form is
        // added.
        repeat(100) {
            if (!form.isAdded) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertTrue(form.isAdded)
        controller.destroy()
    }

    /** An app link with no section after its host ("{app_scheme}://payments") is let be: the account screen stays as it was. */
    @Test
    fun anAppLinkWithoutASectionLeavesTheAccountScreen() {
        val intent = AccountIntentFactory.create(activity, NavigationArgs(AccountSection.Account.name))
        val account = Robolectric.buildActivity(AccountActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = account.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!
        val before = host.childFragmentManager.primaryNavigationFragment
        account.onAction(au.com.valdevan.domain.model.Action(actionType = "AppLink", rawValue = "{app_scheme}://payments"), null)
        shadowOf(Looper.getMainLooper()).idle()
        // === checks that the same fragment instance is still primary, so no navigation happened,
        // and the activity was not finished.
        assertTrue(host.childFragmentManager.primaryNavigationFragment === before && !account.isFinishing)
    }

    @Test
    fun accountActivityOpensContactUsForItsContactUsSection() {
        val intent = AccountIntentFactory.create(activity, NavigationArgs(AccountSection.ContactUs.name))
        val account = Robolectric.buildActivity(AccountActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = account.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is ContactUsFragment)
    }

    @Test
    fun feedbackItemShowsTheFeedbackIntercept() {
        // Written with commit() before the menu opens, so the capabilities read when the feedback
        // item is handled already include the interceptor ids.
        RuntimeEnvironment.getApplication().getSharedPreferences("commons", Context.MODE_PRIVATE).edit().putString("capability_data_key",
            """{"pririmex":{"brandId":"brand","projectId":"project","interceptorIds":{"provideFeedback":"feedback"}}}""").commit()
        activity.navController.navigate(R.id.account_nav_graph)
        val fragment = shown() as AccountFragment
        // The flag goes into the same preferences instance the view model's toggles read, and
        // commit() stores it synchronously.
        fragment.viewModel.featureToggles.sharedPreferences.edit().putBoolean(FeatureFlag.PririmexFeedbackEnabled.sharedPrefKey, true).commit()
        fragment.handleEvent(FeedbackItem(0, 0, 0, 28, false, false))
        shadowOf(Looper.getMainLooper()).idle()
        // The project was initialised, then the intercept was targeted (the SDK's stand-in shows none).
        val initializer = fragment.accountAnalytics.pririmexInitializer
        // initialized must be set by the time the looper is idle, showing the project was set up
        // before the intercept.
        assertTrue(initializer.initialized.get())
        assertEquals("14.11.1", initializer.pririmex.properties.values["app_version"])
    }

    @Test
    fun theInboxRowsNewBadgeClearsOnceShown() {
        activity.navController.navigate(R.id.account_nav_graph)
        val fragment = shown() as AccountFragment
        fun inboxRow(): OptionItem {
            // Each call posts the bundle again, so the view model rebuilds its rows. single()
            // fails unless exactly one OptionItem is among them.
            fragment.viewModel.eventTrigger.value = HomeBundle(true, false, false, false, null, false, null, false, false)
            shadowOf(Looper.getMainLooper()).idle()
            return (fragment.viewModel.activeStateView.value as List<*>).filterIsInstance<OptionItem>().single()
        }
        assertTrue(inboxRow().showChevron)
        // The second build must show showChevron false after the first build showed it true.
        assertTrue(!inboxRow().showChevron)
    }

    @Test
    fun theMenuListsItsRowsAndARowTapOpensItsScreen() {
        val rows = shownMenuRows()
        // The texts are passed as the message, so a failure prints the rows that were found.
        assertTrue(rows.map { it.text.toString() }.toString(), rows.map { it.text.toString() }.containsAll(listOf("Notifications", "Tax statements", "Payment settings")))
        rows.first { it.text.toString() == "Tax statements" }.performClick()
        assertTrue(shown() is TaxStatementFragment)
    }

    /** The menu's sections are headed by their titles (the BadgeItem rows): the payments rows under "Payments". */
    @Test
    fun theMenuSectionsShowTheirTitles() {
        val texts = shownMenuRows().map { it.text.toString() }
        // indexOf gives -1 for a missing text, which fails either way. Worked case: "Payments" at
        // 3 and "Payment settings" at 4 gives 3 in 0 until 4, which is true; a missing "Payment
        // settings" makes the range empty.
        assertTrue(texts.toString(), texts.indexOf("Payments") in 0 until texts.indexOf("Payment settings"))
    }

    /** The account menu opened with its rows ready (notifications, payments, tax statements), laid out: its text rows. */
    private fun shownMenuRows(): List<android.widget.TextView> {
        activity.navController.navigate(R.id.account_nav_graph)
        val fragment = shown() as AccountFragment
        // Sets the bundle and READY directly, so the rows are built with no menu request.
        fragment.viewModel.eventTrigger.value = HomeBundle(false, true, true, true, null, false, null, true, false)
        fragment.viewModel.sharedData.value = LoadState.READY
        shadowOf(Looper.getMainLooper()).idle()
        val list = DataBindingUtil.getBinding<ScreenWithToolbarBinding2>(fragment.requireView())!!.mRecyclerView
        // measure(0, 0) passes unspecified specs. Laying out at 1080 by 1920 makes the
        // RecyclerView bind only rows that fit in that height, and only TextView children are
        // kept.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it) as? android.widget.TextView }
    }

    /**
     * Signed in (the member's party chosen, as the product picker stores it), the tax statements screen lists the
     * statements the capabilities' endpoint answers; picking another financial year in the year menu shows that year's
     * statement, and tapping it opens that PDF.
     */
    @Test
    fun aPickedFinancialYearShowsAndOpensItsStatement() {
        // Builds one statement whose id, title and document URL all carry the year, so "2023"
        // leads to s2023.pdf.
        fun statement(year: String) = """{"id":"s$year","name":"$year","title":"Tax statement $year","subtitle":"s","description":"d",
            "documentURL":"https://example.com/s$year.pdf","contactId":"c1"}"""
        // The 2024 statement is listed first; it is the one shown before any year is picked.
        val body = """{"data":{"insuredPersons":[{"insuredPerson":{"contactId":"c1","firstName":"Ann","lastName":"Lee","link":"l","salutation":"Ms"},
            "role":"policy_holder"}],"ralteFen":[${statement("2024")},${statement("2023")}]}}"""
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
        (component.authenticationProvider.get() as Authentication).updateSelectedProductAndParty("c1", "p1")
        // Stores the capability entry named here, so the tax screen's request goes to this server.
        LocalFeedServer("/tax", body).use { server ->
            server.storeCapabilities("ralteFen", "get_ralteFen")
            activity.navController.navigate(R.id.account_nav_graph)
            (shown() as AccountFragment).handleEvent(RalteFenItem.INSTANCE)
            // The servers close once the statement is shown, so every step after this one must
            // work from data that has already loaded.
            val deadline = System.currentTimeMillis() + 5_000
            while ("Tax statement 2024" !in texts() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        // The focused year field's cursor blinks without end, so the looper is stepped a task at a time for a while.
        fun click(node: SemanticsNode) {
            // Invokes the nearest clickable ancestor's action, then steps tasks for 500 ms, since
            // the blinking cursor never lets idle() finish.
            generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
            val until = System.currentTimeMillis() + 500
            while (System.currentTimeMillis() < until) { Thread.sleep(1); shadowOf(Looper.getMainLooper()).runOneTask() }
        }
        // The year field opens its menu, a popup window of its own.
        click(nodes().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "2024" })
        // The popup lives in its own window, outside the activity's decor view. The hidden
        // WindowManagerGlobal is reached by reflection to list every root view.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val roots = (global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<*>)
            .map { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View }
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
        // Searches the semantics trees of all windows, including the popup, and takes the first
        // node whose text is "2023".
        val year = roots.mapNotNull { root(it) }.flatMap { flatten(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "2023" } }
        click(year)
        // Reads only the activity window's texts, so it sees the statement list once the popup's
        // choice has applied.
        assertTrue(texts().toString(), "Tax statement 2023" in texts())
        click(nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Tax statement 2023" } })
        val opened = shadowOf(activity).nextStartedActivity
        // The started view intent must carry the picked statement's URL and the PDF MIME type.
        assertEquals(listOf("https://example.com/s2023.pdf", "application/pdf"), listOf(opened.dataString, opened.type))
        controller.destroy()
    }

    /**
     * Searches only the activity's decor view, so popup windows are not included. It returns an
     * empty list when no Compose root is attached.
     */
    private fun nodes(): List<SemanticsNode> {
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
        return root(activity.window.decorView)?.let { flatten(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
    }

    /**
     * Includes editable text, so a field's value, such as the year "2024", is matched along with
     * the labels.
     */
    private fun texts() = nodes().flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }
}
