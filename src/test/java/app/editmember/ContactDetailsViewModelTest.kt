package app.editmember

import android.content.Context
import app.auth.flow.FeatureFlagStore
import app.config.CapabilityProvider
import app.member.MemberDetailsRepository
import app.member.MemberService
import app.member.PreferencesHolder
import au.com.valdevan.domain.model.MailingAddress
import au.com.valdevan.domain.model.UserContactData
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The edit screen's first state: the preferred-contact switches and address editing follow the flags. */
@RunWith(RobolectricTestRunner::class)
class ContactDetailsViewModelTest {

    private fun state(method: String, vararg flags: String): EditMemberDetailState {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("contact", Context.MODE_PRIVATE)
        prefs.edit().clear().apply { flags.forEach { putBoolean(it, true) } }.commit()
        val service = java.lang.reflect.Proxy.newProxyInstance(MemberService::class.java.classLoader,
            arrayOf(MemberService::class.java)) { _, _, _ -> error("no call") } as MemberService
        val repo = MemberDetailsRepository(Json, service, CapabilityProvider(prefs, Json, prefs, prefs, prefs, prefs))
        val home = MailingAddress(city = "Newcastle")
        val contact = UserContactData("Ann", "Lee", home, home, "Email", "c1", null, null, "0400",
            "Ms", "a@b.c", "r1", method, "p1", "h1", "Ann")
        return ContactDetailsViewModel(repo, FeatureFlagStore(prefs, false), PreferencesHolder(prefs), contact, true, "holder")
            .state.value
    }

    @Test
    fun switchesOpenOnlyWithThePreferredMethodShownAndAddressEditFollowsItsFlag() {
        val mail = state("Mail", "show_contact_preferred_method", "contact_address_edit")
        assertTrue(mail.shouldEnablePMoc)
        assertTrue(mail.allowEditingAddress)
        assertTrue(mail.isPostalAddressSameAsResidential)
        assertEquals(ContactType.entries, mail.displayContactMethods)
        assertFalse(state("Email", "show_contact_preferred_method").shouldEnablePMoc)
        assertTrue(state("Email", "show_contact_preferred_method", "is_switch_to_pmoc_mail_allowed").shouldEnablePMoc)
        val hidden = state("Mail", "is_switch_to_pmoc_mail_allowed")
        assertFalse(hidden.shouldEnablePMoc)
        assertFalse(hidden.allowEditingAddress)
    }
}
