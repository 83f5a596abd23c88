/*
 * Drives EditAddressActivity built from IntentUtils' edit-address intent and reaches its fragment
 * through the NavHostFragment. It reads and acts on the Compose UI through the semantics tree,
 * found by walking the window's views. Tests check the prefilled fields, the view model's starting
 * state and the result intent. The save tests run against a LocalFeedServer whose URL is written
 * into the stored capabilities before the activity opens. edit, tap and waitUntil each idle the
 * main looper so recomposition and posted work are done before the next step.
 */
package au.com.valdevan.features.memberdetail.ui.editaddress

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.feed.ui.LocalFeedServer
import app.support.IntentUtils
import app.ui.callbacks.AddressUpdatedEvent
import app.ui.callbacks.ConfigParcel
import app.ui.callbacks.EditAddressViewModel
import au.com.valdevan.domain.model.MailingAddress
import extensions.getParcelableCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The edit-contact screen's address launch: the injected address form shows the address it was given, checks the edited one and hands it back. */
@RunWith(RobolectricTestRunner::class)
class EditAddressActivityTest {

    /**
     * The two-line street and lowercase state are what the tests expect split to line1 "Unit 4",
     * matched to ConfigParcel.WA, and saved back as street "Unit 4" with state "WA".
     */
    private val address = MailingAddress(city = "Perth", postcode = "6000", state = "wa", street = "Unit 4\n12 High St")

    private fun open(): Pair<EditAddressActivity, EditAddressFragment> {
        val intent = IntentUtils.newEditAddressIntent(RuntimeEnvironment.getApplication(), Mode.POSTAL_ADDRESS, address, true)
        val activity = Robolectric.buildActivity(EditAddressActivity::class.java, intent).setup().get()
        // Idling lets the nav host attach its start fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // The NavHost's primary navigation fragment is the one it shows; the cast fails if that is
        // not EditAddressFragment.
        return activity to host.childFragmentManager.primaryNavigationFragment as EditAddressFragment
    }

    @Test
    fun showsTheFormWithTheGivenAddress() {
        val (activity, fragment) = open()
        // Non-null injected fields show that injection ran on the fragment.
        assertTrue(fragment.navigator != null && fragment.addressController != null)
        // The unmerged tree keeps each text field's EditableText on its own node; the check is a
        // subset, so other lines may appear too.
        val texts = flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { n -> (n.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) }.orEmpty()) }
        assertTrue(texts.toString(), texts.containsAll(listOf("Unit 4", "Perth", "6000")))
    }

    @Test
    fun startsFromTheAddressAndReturnsTheSavedOne() {
        val (activity, fragment) = open()
        // Reads the view model from the fragment's own store, where the fragment's view model
        // lives.
        val viewModel = ViewModelProvider(fragment)[EditAddressViewModel::class.java]
        val state = viewModel.state.value
        // The street's first line is line 1, and the state matches its region whatever the case.
        assertEquals("Unit 4", state.line1)
        assertEquals(ConfigParcel.WA, state.selectedState)
        val saved = MailingAddress(city = "Broome")
        // Sending the event directly sets the result without any server call.
        viewModel.handleEvent(AddressUpdatedEvent(saved, Mode.POSTAL_ADDRESS), activity)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The result uses the keys "address_data" and "mode".
        assertEquals(saved, result.resultIntent.extras!!.getParcelableCompat("address_data", MailingAddress::class.java))
        assertEquals(Mode.POSTAL_ADDRESS, result.resultIntent.extras!!.getParcelableCompat("mode", Mode::class.java))
    }

    /** Save checks the edited address with the member service; a valid one goes back to the edit-contact screen. */
    @Test
    fun savingACheckedAddressHandsItBack() {
        // use closes the server once the block ends.
        addressCheckServer("200 OK", """{"data":{"valid":true,"message":null}}""").use {
            val (activity, _) = open()
            // The field is found by its "Suburb" label, not by position.
            edit(activity, "Suburb", "Broome")
            tap(activity, "Save")
            val result = shadowOf(activity)
            // waitUntil gives up silently after its deadline, so the assertion that follows
            // reports the failure.
            waitUntil { result.resultCode == Activity.RESULT_OK }
            assertEquals(Activity.RESULT_OK, result.resultCode)
            val saved = result.resultIntent.extras!!.getParcelableCompat("address_data", MailingAddress::class.java)!!
            // Only the city was edited; the postcode and first street line are kept, and the state
            // comes back upper case.
            assertEquals(listOf("Broome", "6000", "WA", "Unit 4"), listOf(saved.city, saved.postcode, saved.state, saved.street))
        }
    }

    /** A refused check shows the service's message and hands nothing back. */
    @Test
    fun aRefusedAddressShowsTheServicesMessage() {
        addressCheckServer("400 Bad Request", """{"status":"400","message":"Enter a street address."}""").use {
            val (activity, _) = open()
            edit(activity, "Suburb", "Broome")
            tap(activity, "Save")
            waitUntil { texts(activity).contains("Enter a street address.") }
            assertTrue(texts(activity).toString(), texts(activity).contains("Enter a street address."))
            // RESULT_CANCELED is what the activity reports when no result was set.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        }
    }

    /**
     * Collects only Text, not EditableText, so field contents are left out and labels and messages
     * remain.
     */
    private fun texts(activity: Activity) = flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun edit(activity: Activity, label: String, value: String) {
        // Picks the first node that accepts SetText and has the label text somewhere in its
        // subtree; first() throws if no field matches.
        val field = flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode).first { n ->
            SemanticsActions.SetText in n.config && flatten(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } } }
        // Calls the field's setText handler as typing would, replacing the whole value.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(activity: Activity, text: String) {
        val node = flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // The sequence starts at the text node itself and walks up to the nearest node carrying
        // OnClick, since a button's label node need not hold the click.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The check runs off the main thread. */
    private fun waitUntil(done: () -> Boolean) {
        // The deadline is 5 s; each pass idles the looper and then sleeps 20 ms so the background
        // check can answer.
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A local server that answers the address check with [status] and [body]; the stored capabilities name it. */
    private fun addressCheckServer(status: String, body: String) = LocalFeedServer("/address/validate", body, status).also {
        // Writes the capabilities synchronously to the "commons" preferences, pointing
        // post_validateAddress at the local server and leaving the other endpoints null.
        RuntimeEnvironment.getApplication().getSharedPreferences("commons", Context.MODE_PRIVATE).edit().putString("capability_data_key",
            """{"memberDetails":{"read":{"endpoints":{"get_contact":null}},"update":{"endpoints":{"put_contactInfo":null,"post_validateAddress":"${it.baseUrl}address/validate"}}}}""").commit()
    }

    /**
     * Pre-order list of the node and all its descendants.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /**
     * Depth-first search for the first view that is a Compose test root; it returns null when none
     * is found, and callers assert non-null with !!.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
