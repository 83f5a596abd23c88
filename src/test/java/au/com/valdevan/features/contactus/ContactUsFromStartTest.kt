package au.com.valdevan.features.contactus

import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.binding.ActionItemBinding2
import app.ui.binding.ListScreenBinding
import au.com.valdevan.R
import au.com.valdevan.features.account.ui.AccountActivity
import au.com.valdevan.features.contactus.ui.ContactUsFragment
import au.com.valdevan.features.contactus.ui.nibby.NibbyActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.CoverPart
import server.FundServerRule
import server.MemberCapabilities

/** Contact us from the drawer, against the fund's server replacement: the fund's contact rows, whose email and chat rows open their screens. */
@RunWith(RobolectricTestRunner::class)
class ContactUsFromStartTest {

    @get:Rule val fund = FundServerRule().apply { authDomain = "signin.test" }

    private fun contactUs(account: AccountActivity): ContactUsFragment? =
        account.supportFragmentManager.fragments.firstOrNull { it.childFragmentManager.fragments.isNotEmpty() }
            ?.childFragmentManager?.primaryNavigationFragment as? ContactUsFragment

    private fun rows(screen: ContactUsFragment): Map<String, View> {
        val list = DataBindingUtil.getBinding<ListScreenBinding>(screen.requireView())!!.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { DataBindingUtil.getBinding<ActionItemBinding2>(it)?.titleView?.text.toString() }
    }

    @Test
    fun drawerContactUsListsTheFundsRowsAndTheyOpenEmailAndChat() {
        // The fund's config opens the chat in the app.
        MemberCapabilities.toggleOn(fund, "authenticatedNibby")
        val main = MemberCapabilities.start(fund).get()
        main.mainActivityBinding.navigationView.menu.performIdentifierAction(R.id.nav_main_menu_item_contact_us, 0)
        val account = Robolectric.buildActivity(AccountActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        fund.await("the contact rows") { contactUs(account)?.let { rows(it).size } == 4 }
        val rows = rows(contactUs(account)!!)
        assertEquals(listOf("Call us", "Email us", "Visit our website", "Chat with us"), rows.keys.toList())
        assertEquals(1, fund.server.calls(CoverPart.CONTENT_PATH.replace("{slug}", "contactUs")).size)

        rows.getValue("Email us").performClick()
        assertEquals("mailto:help@fund.example", shadowOf(account).nextStartedActivity.data.toString())
        rows.getValue("Chat with us").performClick()
        val chat = shadowOf(account).nextStartedActivity
        assertEquals(NibbyActivity::class.java.name, chat.component?.className)
        assertEquals("https://chat.fund.example/", chat.getParcelableExtra<android.net.Uri>("nibby_uri").toString())
    }
}
