/*
 * Tests ContactDetailsViewModel against MemberService implementations built as dynamic proxies, so
 * no network is involved. The viewModel helper resets one preferences file, sets the named flags
 * to true and builds the model from a fixed contact, and state reads only that model's first
 * state. Edited addresses come back through EditAddressResultHandler as an ActivityResult. The
 * save tests idle the main looper so onSubmit's work finishes before the state is read.
 */
package app.editmember

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import app.auth.flow.FeatureFlagStore
import app.config.CapabilityProvider
import app.member.MemberDetailsRepository
import app.member.MemberService
import app.member.AddressChangeStore
import au.com.valdevan.domain.model.MailingAddress
import au.com.valdevan.domain.model.UserContactData
import au.com.valdevan.features.memberdetail.ui.editaddress.Mode
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The contact edit screen: its first state follows the flags, an edited address comes back into it. */
@RunWith(RobolectricTestRunner::class)
class ContactDetailsViewModelTest {

    private fun viewModel(method: String, vararg flags: String): ContactDetailsViewModel {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("contact", Context.MODE_PRIVATE)
        // clear and commit make each model see only the flags of its own call, though every call
        // shares the file named contact. commit writes before the model reads.
        prefs.edit().clear().apply { flags.forEach { putBoolean(it, true) } }.commit()
        // Every call on this proxy throws, so any service call a test makes fails.
        val service = java.lang.reflect.Proxy.newProxyInstance(MemberService::class.java.classLoader,
            arrayOf(MemberService::class.java)) { _, _, _ -> error("no call") } as MemberService
        val repo = MemberDetailsRepository(Json, service, CapabilityProvider(prefs, Json, prefs, prefs, prefs, prefs))
        val home = MailingAddress(city = "Newcastle")
        // Residential and postal are both given the one home value, so the first state sees postal
        // as the same as residential.
        val contact = UserContactData("Ann", "Lee", home, home, "Email", "c1", null, null, "0400",
            "Ms", "a@b.c", "r1", method, "p1", "h1", "Ann")
        return ContactDetailsViewModel(repo, FeatureFlagStore(prefs, false), AddressChangeStore(prefs), contact, true, "holder")
    }

    private fun state(method: String, vararg flags: String) = viewModel(method, *flags).state.value

    @Test
    fun switchesOpenOnlyWithThePreferredMethodShownAndAddressEditFollowsItsFlag() {
        // Mail with both flags set: switching is on, address editing is on, and every ContactType
        // is listed.
        val mail = state("Mail", "show_contact_preferred_method", "contact_address_edit")
        assertTrue(mail.shouldEnablePMoc)
        assertTrue(mail.allowEditingAddress)
        assertTrue(mail.isPostalAddressSameAsResidential)
        assertEquals(ContactType.entries, mail.displayContactMethods)
        // With Email, show_contact_preferred_method alone does not enable switching;
        // is_switch_to_pmoc_mail_allowed is needed too.
        assertFalse(state("Email", "show_contact_preferred_method").shouldEnablePMoc)
        assertTrue(state("Email", "show_contact_preferred_method", "is_switch_to_pmoc_mail_allowed").shouldEnablePMoc)
        // Without show_contact_preferred_method, the allowed flag enables nothing. Without
        // contact_address_edit, address editing stays off.
        val hidden = state("Mail", "is_switch_to_pmoc_mail_allowed")
        assertFalse(hidden.shouldEnablePMoc)
        assertFalse(hidden.allowEditingAddress)
    }

    @Test
    fun anEditedPostalAddressComesBackIntoTheStateAndMarksItDirty() {
        val vm = viewModel("Mail")
        // The extras use the keys the handler reads: the address under address_data and the mode
        // as a Parcelable under mode. POSTAL_ADDRESS sends it to the postal field.
        val data = Intent().putExtra("address_data", MailingAddress(city = "Perth"))
            .putExtra("mode", Mode.POSTAL_ADDRESS as Parcelable)
        // Called directly with a RESULT_OK result, as the activity result callback would be.
        EditAddressResultHandler(vm, 0)(ActivityResult(Activity.RESULT_OK, data))
        assertEquals("Perth", vm.state.value.postalAddress?.city)
        // The residential address keeps the home city, so the edit touched only the postal one.
        assertEquals("Newcastle", vm.state.value.residentialAddress?.city)
        assertTrue(vm.state.value.isDirty)
    }

    @Test
    fun aFailedSaveEndsLoadingWithTheErrorDialogAndKeepsTheEdits() {
        val vm = viewModel("Mail")
        vm.onMobilePhoneChange("0411")
        // The service proxy throws on any call, so this save fails.
        vm.onSubmit()
        shadowOf(Looper.getMainLooper()).idle()
        val state = vm.state.value
        // The typed number survives the failure, so a retry starts from the edits.
        assertEquals("0411", state.mobilePhone)
        assertFalse(state.isLoading)
        assertEquals(ShowErrorDialog(true), state.event)
    }

    /** Same-as-residential chosen while the postal field holds a WA address: the NSW home is sent, so no state change is stored. */
    @Test
    fun aSameAsResidentialSaveStoresNoStateChangeForTheUnsentPostalAddress() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("contact", Context.MODE_PRIVATE)
        // The stored capabilities give the contact update an endpoint path, /contact, for the
        // repository to use.
        prefs.edit().clear().putString("capability_data_key", """{"memberDetails":{"update":{"endpoints":{"put_contactInfo":"/contact"}}}}""").commit()
        // This proxy returns Unit for every call, so the update goes through.
        val service = java.lang.reflect.Proxy.newProxyInstance(MemberService::class.java.classLoader,
            arrayOf(MemberService::class.java)) { _, _, _ -> Unit } as MemberService
        // A lenient Json that leaves nulls out and ignores unknown keys.
        val json = Json { explicitNulls = false; ignoreUnknownKeys = true }
        // Home is in NSW and the edited postal address is in WA, so the two differ in state.
        val home = MailingAddress(city = "Newcastle", state = "NSW")
        val contact = UserContactData("Ann", "Lee", home, home, "Email", "c1", null, null, "0400",
            "Ms", "a@b.c", "r1", "Mail", "p1", "h1", "Ann")
        val vm = ContactDetailsViewModel(MemberDetailsRepository(json, service, CapabilityProvider(prefs, json, prefs, prefs, prefs, prefs)),
            FeatureFlagStore(prefs, false), AddressChangeStore(prefs), contact, true, "holder")
        val data = Intent().putExtra("address_data", MailingAddress(city = "Perth", state = "WA"))
            .putExtra("mode", Mode.POSTAL_ADDRESS as Parcelable)
        EditAddressResultHandler(vm, 0)(ActivityResult(Activity.RESULT_OK, data))
        // Set after the WA edit arrived, so the WA address stays in the postal field but is not
        // what onSubmit sends.
        vm.onPostalAddressPromptChange(true)
        vm.onSubmit()
        shadowOf(Looper.getMainLooper()).idle()
        // The event's text is the assertion message, so a failure shows which event came instead.
        assertTrue(vm.state.value.event.toString(), vm.state.value.event is SuccessfullyUpdated)
        // The state-change time key must stay absent after the save.
        assertFalse(prefs.contains("addressStateChangeTimeKey"))
    }
}
