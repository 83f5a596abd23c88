/*
 * Runs the order-card flow to the digital card step, OnboardingFragment, which
 * PolicyListStateMapper requests when its third argument is true. openTheCardStep() launches the
 * flow through AccountActivity, chooses the holder and handles the address event. It returns the
 * controller so a test can drive the lifecycle. The card step's PriteRixViewModel2 is fetched
 * through the shown fragment and its state is set directly. The tests then check the Compose
 * semantics tree, the NFC state read on resume, and the navigation on Not now.
 */
package au.com.valdevan.features.card.ui.onboarding

import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.account.menu.AccountSection
import app.account.menu.NavigationArgs
import app.card.policy.AddressEventHandler
import app.card.policy.OrderCardMemberViewModel
import app.card.policy.Person
import app.card.policy.PolicyListStateMapper
import app.card.policy.SelectionMode
import app.onboarding.Data
import app.onboarding.PriteRix
import app.onboarding.PriteRixViewModel2
import app.ui.AccountIntentFactory
import au.com.valdevan.R
import au.com.valdevan.features.account.ui.AccountActivity
import au.com.valdevan.features.card.data.model.SelmeZoData
import au.com.valdevan.features.card.ui.NewOrderCardActivity
import au.com.valdevan.features.card.ui.policyList.PolicyListFragment
import au.com.valdevan.features.card.ui.selmeZo.SelmeZoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The order-card flow on a phone with NFC: the chosen holder gets the digital card step before the address step. */
@RunWith(RobolectricTestRunner::class)
class OnboardingFragmentTest {

    @Test
    fun theCardStepShowsAndNotNowGoesOnToTheAddressStep() {
        // get() drops the controller, because this test needs no lifecycle steps.
        val activity = openTheCardStep().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nodes = flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        val texts = nodes.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Your digital member card", "Continue", "Not now")))
        // The node that carries the text need not carry the click action, so the next line climbs
        // to a parent that does.
        val notNow = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Not now" } }
        generateSequence(notNow) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val next = host.childFragmentManager.primaryNavigationFragment
        assertTrue(next.toString(), next is SelmeZoFragment)
        // Skipping the card step still passes the chosen contact id on to the address step.
        assertEquals("c2", next!!.requireArguments().getString("contactId"))
    }

    @Test
    fun backOnTheCardStepItReadsTheNfcStateAgain() {
        // A phone with NFC hardware, switched off.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        // The NFC feature is set before the flow opens, so both the activity and the card step see
        // it.
        val controller = openTheCardStep()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Scoped to the card step fragment, so this is the same instance its screen observes.
        val viewModel = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[PriteRixViewModel2::class.java]
        // The card as loaded while NFC was off (no card loads here, so the test sets it).
        viewModel.update { it.copy(data = Data(PriteRix(0, "P1", "Gold"), false)) }
        // The member turns NFC on in the system settings and comes back.
        shadowOf(NfcAdapter.getDefaultAdapter(controller.get())).setEnabled(true)
        // The assertion depends on the resume reading the adapter's enabled state back into
        // data.isNfcEnabled, which was stored as false.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // The unwrap fails the test if the resume left no card data.
        assertTrue(viewModel.state.value.data!!.isNfcEnabled)
    }

    @Test
    fun theLoadedCardShowsItsBrandLogo() {
        val activity = openTheCardStep().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val viewModel = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[PriteRixViewModel2::class.java]
        // The card as PriteRixViewModel2 builds it (no card loads here, so the test sets it): the brand's logo drawable.
        val logo = au.com.valdevan.domain.model.PriteRix.getLogoResId("life4me")
        // The card's third field, Gold, is expected back as a content description, not as text.
        viewModel.update { it.copy(data = Data(PriteRix(logo, "P1", "Gold"), false)) }
        // Compose sees a state write made outside composition only after apply notifications are
        // sent. The 100 ms of looper time then lets the recomposition run.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val nodes = flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // Reads content descriptions rather than Text, because the card is checked through its
        // image.
        val descriptions = nodes.flatMap { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        assertTrue(descriptions.toString(), descriptions.contains("Gold"))
    }

    /** Opens the order-card flow and chooses the holder, as far as the digital card step. */
    private fun openTheCardStep(): org.robolectric.android.controller.ActivityController<NewOrderCardActivity> {
        val intent = AccountIntentFactory.create(RuntimeEnvironment.getApplication(), NavigationArgs(AccountSection.OrderCardV2.name))
        val account = Robolectric.buildActivity(AccountActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val controller = Robolectric.buildActivity(NewOrderCardActivity::class.java, shadowOf(account).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The cast fails fast if the flow did not open on the member list.
        val viewModel = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment as PolicyListFragment)[OrderCardMemberViewModel::class.java]
        // Uses the same selection mode as the address-step test in NewOrderCardActivityTest.
        viewModel.job = SelectionMode.MULTI
        val holder = Person("c2", "Sam", viewModel.rolePairs.getValue("policy_holder"))
        // The view model asks for the card step when the phone has NFC (its third argument).
        viewModel.sendAction(PolicyListStateMapper("c2", SelmeZoData("icon", "Your address", null, null, null), true, holder, viewModel))
        // Handling the event opens the card step rather than the address step, because the mapper
        // was told the phone has NFC.
        AddressEventHandler(viewModel, mutableStateOf(viewModel.state.value), host.navController, activity).handle()
        shadowOf(Looper.getMainLooper()).idle()
        // Every caller passes this check first, so a failure here means the card step was never
        // reached.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is OnboardingFragment)
        // Returns the controller rather than the activity, so callers can pause and resume it.
        return controller
    }

    /**
     * Pre-order flattening of the semantics tree, parents before children.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /**
     * Returns the first Compose host view found depth-first, or null if the tree has none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
