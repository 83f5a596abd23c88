/*
 * Exercises NewOrderCardActivity as AccountActivity launches it for the OrderCardV2 section: the
 * start intent that AccountActivity records is replayed into a second Robolectric activity. Tests
 * reach the member list's OrderCardMemberViewModel through its fragment and feed it a
 * PolicyListStateMapper action. AddressEventHandler then turns the resulting event into navigation
 * to the address step. Compose screens are read through their unmerged semantics tree. The submit
 * tests either leave no order endpoint and expect the error dialog, or serve one from
 * LocalFeedServer and wait for the result fragment.
 */
package au.com.valdevan.features.card.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.account.menu.AccountSection
import app.account.menu.NavigationArgs
import app.account.menu.OrderCardResultHandler
import app.card.policy.AddressEventHandler
import app.feed.ui.LocalFeedServer
import app.card.policy.OrderCardMemberViewModel
import app.card.policy.Person
import app.card.policy.PolicyListState
import app.card.policy.PolicyListStateMapper
import app.card.policy.SelectionMode
import app.ui.AccountIntentFactory
import au.com.valdevan.R
import au.com.valdevan.features.account.ui.AccountActivity
import au.com.valdevan.features.card.data.model.SelmeZoData
import au.com.valdevan.features.memberdetail.ui.detail.MemberDetailFragment
import au.com.valdevan.features.card.ui.policyList.PolicyListFragment
import au.com.valdevan.features.card.ui.selmeZo.SelmeZoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The order-card flow as the account screen's order-card section opens it: the member list first, then the address step. */
@RunWith(RobolectricTestRunner::class)
class NewOrderCardActivityTest {

    /**
     * Set by open() and kept so aPlacedOrderOpensTheResult can reach the activity after its server
     * is closed, and destroy it.
     */
    private var controller: org.robolectric.android.controller.ActivityController<NewOrderCardActivity>? = null

    private fun open(): Pair<NewOrderCardActivity, NavHostFragment> {
        // AccountActivity does not show the flow itself. It starts NewOrderCardActivity, and
        // nextStartedActivity hands back that intent with its extras.
        val intent = AccountIntentFactory.create(RuntimeEnvironment.getApplication(), NavigationArgs(AccountSection.OrderCardV2.name))
        val account = Robolectric.buildActivity(AccountActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(account).nextStartedActivity
        controller = Robolectric.buildActivity(NewOrderCardActivity::class.java, started).setup()
        val activity = controller!!.get()
        // Drains navigation and the first composition, so the start destination is the primary
        // fragment on return.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    @Test
    fun opensOnTheMemberList() {
        val (activity, host) = open()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is PolicyListFragment)
        // Collects text from every node of the unmerged tree, so labels inside merged buttons are
        // listed too.
        val texts = flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), texts.contains("Who is the card for?"))
    }

    @Test
    fun theChosenHolderGoesOnToTheAddressStep() {
        val (activity, host) = open()
        val fragment = host.childFragmentManager.primaryNavigationFragment as PolicyListFragment
        val viewModel = ViewModelProvider(fragment)[OrderCardMemberViewModel::class.java]
        // Selecting MULTI here is what the event's policyType is checked against below.
        viewModel.job = SelectionMode.MULTI
        // The role comes from the view model's own rolePairs, so the holder matches whatever that
        // map holds. getValue throws if the key is absent.
        val holder = Person("c2", "Sam", viewModel.rolePairs.getValue("policy_holder"))
        val address = SelmeZoData("icon", "Your address", null, null, null)
        // The looked-up address becomes the pending event; the holder is recognised by the role's display name.
        viewModel.sendAction(PolicyListStateMapper("c2", address, false, holder, viewModel))
        // The cast fails the test with a ClassCastException if the action produced any other event
        // type.
        val event = viewModel.state.value.event as app.card.policy.LoadingAddressSuccess
        assertTrue(event.isPolicyHolder && event.policyType == SelectionMode.MULTI && viewModel.state.value.isComplete)
        // The handler gets a new state holder seeded with the current state. Handling consumes the
        // event, which is why it reads null afterwards.
        AddressEventHandler(viewModel, mutableStateOf(viewModel.state.value), host.navController, activity).handle()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.state.value.event)
        val next = host.childFragmentManager.primaryNavigationFragment
        assertTrue(next is SelmeZoFragment)
        // The address step receives the chosen contact's id as its contactId argument.
        assertEquals("c2", next!!.requireArguments().getString("contactId"))
    }

    @Test
    fun aFailedOrderShowsTheOrderErrorMessage() {
        // Confirm address: with no order endpoint configured here the order fails.
        confirmAddress()
        // The order runs off the main thread; its failure shows the dialog.
        val deadline = System.currentTimeMillis() + 5_000
        // Loops until a dialog exists or five seconds pass, idling the looper so that results
        // posted to it are delivered. The unwrap below fails the test if no dialog appeared.
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val dialog = ShadowDialog.getLatestDialog()!!
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals("We couldn't complete your request. Please try again.", message)
    }

    /** Confirm address posts the order for the chosen member; the answer opens the result screen with its heading. */
    @Test
    fun aPlacedOrderOpensTheResult() {
        LocalFeedServer("/cards/order", """{"data":{"icon":"icon","heading":"Card ordered","description":"It is on its way"}}""").use { server ->
            server.storeCapabilities("orderCard", "post_orderCardV2")
            val (_, host) = confirmAddress()
            // The submit may show a spinner, so the looper is stepped a task at a time.
            val until = System.currentTimeMillis() + 10_000
            while (host.childFragmentManager.primaryNavigationFragment !is NewOrderCardResultFragment && System.currentTimeMillis() < until) {
                // Runs one task per pass, so a task that keeps reposting itself cannot hold the
                // loop. It gives up after ten seconds, and the assertion below then reports the
                // fragment it found.
                Thread.sleep(1); shadowOf(Looper.getMainLooper()).runOneTask()
            }
        }
        // Looked up again through controller after the server is closed, because the host from
        // confirmAddress is scoped to the use block.
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val result = host.childFragmentManager.primaryNavigationFragment
        assertTrue(result.toString(), result is NewOrderCardResultFragment)
        // The heading from the served JSON arrives as the title of the result fragment's
        // resultData argument.
        assertEquals("Card ordered", result!!.requireArguments().getParcelable<au.com.valdevan.common.composable.ResultStateData>("resultData")!!.title)
        controller!!.destroy()
    }

    @Test
    fun theMemberDetailsResultOpensTheMemberDetails() {
        val intent = AccountIntentFactory.create(RuntimeEnvironment.getApplication(), NavigationArgs(AccountSection.OrderCardV2.name))
        val account = Robolectric.buildActivity(AccountActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The flow's result as the address step returns it, to the callback of the navigator's order-card launcher.
        val result = Intent().putExtra("order_card_result_screen", NewOrderCardActivity.SupportOption.MEMBER_DETAILS as Parcelable)
        // Calls the handler directly, as the launcher's callback would, with RESULT_OK and the
        // MEMBER_DETAILS option, so no order-card activity runs.
        OrderCardResultHandler(account.accountNavigationHandler, 0).onActivityResult(ActivityResult(Activity.RESULT_OK, result))
        shadowOf(Looper.getMainLooper()).idle()
        // The account screen's nav host has a different id from the order-card activity's nav
        // host.
        val host = account.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MemberDetailFragment)
    }

    /** The address step for member c2, as its event handler opens it, and its Confirm address tapped. */
    private fun confirmAddress(): Pair<NewOrderCardActivity, NavHostFragment> {
        val (activity, host) = open()
        // Scoped to the member list fragment, so this is the same instance that fragment uses.
        val viewModel = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[OrderCardMemberViewModel::class.java]
        val holder = Person("c2", "Sam", viewModel.rolePairs.getValue("policy_holder"))
        // Unlike theChosenHolderGoesOnToTheAddressStep, job keeps the value the view model gives
        // it.
        viewModel.sendAction(PolicyListStateMapper("c2", SelmeZoData("icon", "Your address", null, null, null), false, holder, viewModel))
        AddressEventHandler(viewModel, mutableStateOf(viewModel.state.value), host.navController, activity).handle()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Confirm address" } }
        // Climbs from the text node through its parents to the first one that declares OnClick,
        // and runs that action. first() throws if no text node or clickable ancestor is found.
        generateSequence(confirm) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        return activity to host
    }

    /**
     * Pre-order: each node comes before its children, so the list follows the tree from top to
     * bottom.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /**
     * Searches depth-first for the first view that implements ViewRootForTest, which is the
     * Compose host. Returns null for a view tree with no Compose content.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
