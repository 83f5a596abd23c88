/*
 * A single Robolectric test for the out-of-hours dialog. It edits the fund server's capabilities
 * so that today's opening-hours window for one product has already ended, then signs in. It then
 * opens a benefit's detail activity and navigates that activity to contact us. Tapping Call us
 * should bring up an AlertDialog whose positive button starts a mailto intent. awaitFrames is used
 * twice: once for the rows, which load from the server, and once for the dialog, which appears
 * only after the tap has been handled.
 */
package au.com.valdevan.features.contactus

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.di.ContactUsDialogNavAction
import app.ui.binding.ActionItemBinding2
import app.ui.binding.ListScreenBinding
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.benefits.ui.benefitDetail.BenefitDetailActivity
import au.com.valdevan.features.benefits.ui.model.ActiveBenefit
import au.com.valdevan.features.contactus.ui.ContactUsFragment
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.FundServerRule
import server.awaitFrames
import signin.SignIn

/**
 * Outside the fund's opening hours, contact us's Call row offers the email of its alternative instead (the out-of-hours
 * dialog), here in the benefit detail, which hosts contact us for its call us: the dialog's button writes the email.
 */
@RunWith(RobolectricTestRunner::class)
class ContactUsOutOfHoursTest {

    @get:Rule val fund = FundServerRule()

    @Test
    fun callRowOutOfHoursOffersTheEmailInTheBenefitDetail() {
        // Today's opening hours, as the capabilities give them, are over.
        fund.server.update { data ->
            val capabilities = data.getValue("capabilities").jsonObject
            val product = capabilities.getValue("20000001").jsonObject
            // The window's start and end both lie on a past day, and next is null, so the current
            // time is past the window when the test runs.
            val hours = Json.parseToJsonElement("""{"today":{"day":"Wednesday","start":"2020-01-01T08:00:00.000Z","end":"2020-01-01T17:00:00.000Z"},
                "next":null,"description":"We are closed now"}""")
            // JsonObject is immutable, so each level is rebuilt as a copy with one entry replaced,
            // from openingHours up to the root. The rest of the capability data stays as it was.
            JsonObject(data + ("capabilities" to JsonObject(capabilities + ("20000001" to JsonObject(product + ("openingHours" to hours))))))
        }
        val main = SignIn.home(fund).get()
        val benefit = ActiveBenefit(true, false, false, "2027-01-01", 100f to 400f, null, "1", null, "Dental", null, null, null, arrayListOf(), null)
        // The nav host container is passed as the view argument. The resulting
        // BenefitDetailActivity start is only recorded, so the test builds that activity from the
        // intent.
        main.openBenefitDetail(benefit, main.findViewById<android.view.View>(au.com.valdevan.R.id.nav_host_fragment_container)!!)
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == BenefitDetailActivity::class.java.name }
        val detail = Robolectric.buildActivity(BenefitDetailActivity::class.java, started).setup().get()
        // The benefit's call us, as BenefitDetailFragment opens it.
        detail.navController.navigate(ContactUsDialogNavAction(AnalyticsScreen.EXTRA_DETAIL, false))
        val host = detail.supportFragmentManager.fragments.first { it is NavHostFragment }
        // == true is needed because let gives null while no ContactUsFragment is shown.
        fund.awaitFrames("the contact rows") {
            (host.childFragmentManager.primaryNavigationFragment as? ContactUsFragment)?.let { rows(it).isNotEmpty() } == true
        }
        rows(host.childFragmentManager.primaryNavigationFragment as ContactUsFragment).getValue("Call us").performClick()
        // Until the tap is handled, the latest dialog is null or another kind, so the test waits
        // for an AlertDialog.
        fund.awaitFrames("the out-of-hours dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Email us", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The button's click handling posts its work to the main looper, drained before looking
        // for the started intent.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("mailto:help@fund.example", generateSequence { shadowOf(detail).nextStartedActivity }.first { it.data?.scheme == "mailto" }.data.toString())
    }

    /**
     * Lays out the list and keys each row by its ActionItemBinding2 title. Rows without that
     * binding get the key "null".
     */
    private fun rows(screen: ContactUsFragment) = DataBindingUtil.getBinding<ListScreenBinding>(screen.requireView())!!.recyclerView.let { list ->
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.associateBy { DataBindingUtil.getBinding<ActionItemBinding2>(it)?.titleView?.text.toString() }
    }
}
