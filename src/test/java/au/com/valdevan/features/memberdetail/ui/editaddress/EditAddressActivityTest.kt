package au.com.valdevan.features.memberdetail.ui.editaddress

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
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

/** The edit-contact screen's address launch: the injected address form shows the address it was given and hands the saved one back. */
@RunWith(RobolectricTestRunner::class)
class EditAddressActivityTest {

    private val address = MailingAddress(city = "Perth", postcode = "6000", state = "wa", street = "Unit 4\n12 High St")

    private fun open(): Pair<EditAddressActivity, EditAddressFragment> {
        val intent = IntentUtils.newEditAddressIntent(RuntimeEnvironment.getApplication(), Mode.POSTAL_ADDRESS, address, true)
        val activity = Robolectric.buildActivity(EditAddressActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        return activity to host.childFragmentManager.primaryNavigationFragment as EditAddressFragment
    }

    @Test
    fun showsTheFormWithTheGivenAddress() {
        val (activity, fragment) = open()
        assertTrue(fragment.navigator != null && fragment.addressController != null)
        val texts = flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { n -> (n.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) }.orEmpty()) }
        assertTrue(texts.toString(), texts.containsAll(listOf("Unit 4", "Perth", "6000")))
    }

    @Test
    fun startsFromTheAddressAndReturnsTheSavedOne() {
        val (activity, fragment) = open()
        val viewModel = ViewModelProvider(fragment)[EditAddressViewModel::class.java]
        val state = viewModel.state.value
        // The street's first line is line 1, and the state matches its region whatever the case.
        assertEquals("Unit 4", state.line1)
        assertEquals(ConfigParcel.WA, state.selectedState)
        val saved = MailingAddress(city = "Broome")
        viewModel.handleEvent(AddressUpdatedEvent(saved, Mode.POSTAL_ADDRESS), activity)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(saved, result.resultIntent.extras!!.getParcelableCompat("address_data", MailingAddress::class.java))
        assertEquals(Mode.POSTAL_ADDRESS, result.resultIntent.extras!!.getParcelableCompat("mode", Mode::class.java))
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
