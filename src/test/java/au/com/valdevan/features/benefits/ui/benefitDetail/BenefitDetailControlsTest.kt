/*
 * Drives BenefitDetailActivity under Robolectric with one lifetime benefit that holds a
 * sub-benefit and a support document, then taps rows by their visible text. open() builds the
 * activity and drains the main looper. find() searches the view tree for an exact text match.
 * click() climbs from that text to the nearest clickable ancestor, clicks it and drains the looper
 * again. shown() reads the fragment the nav host now shows, and each test asserts either that
 * destination or the dialog that opened.
 */
package au.com.valdevan.features.benefits.ui.benefitDetail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import au.com.valdevan.R
import au.com.valdevan.domain.model.GenericContent
import au.com.valdevan.domain.model.GenericSection
import au.com.valdevan.domain.model.SectionContentData
import au.com.valdevan.domain.model.SupportDocument
import au.com.valdevan.features.benefits.ui.model.BenefitItem
import au.com.valdevan.features.benefits.ui.model.LifeTimeBenefit
import au.com.valdevan.features.contactus.ui.ContactUsFragment
import au.com.valdevan.features.genericSectionContent.SectionContentFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The benefit detail's rows: a support document opens its page, a sub-benefit shows its description, a lifetime benefit's card opens contact us. */
@RunWith(RobolectricTestRunner::class)
class BenefitDetailControlsTest {

    /**
     * Builds a fresh activity on every call, so the tests share no state between them.
     */
    private fun open(): BenefitDetailActivity {
        // The two section titles and the subtitle here are what supportDocumentOpensItsPage looks
        // for on the opened page.
        val details = SectionContentData("Orthodontics guide", null, null, listOf(
            GenericSection.ListSection("s1", "What is covered", listOf(GenericContent("subtitle", "c1", "Braces", subtitle = "Up to two sets a year"))),
            GenericSection.CardSection(null, "s2", "Claiming", null, listOf(GenericContent("text", "c2", "How to claim")), null, null)))
        // The inner BenefitItem carries the pair Braces to its description, which
        // subBenefitShowsItsDescription expects in the dialog.
        val benefit = LifeTimeBenefit("1", null, "Orthodontics", null, null, arrayListOf(BenefitItem("2", null, "Braces", null, null, "Braces" to "Up to A$500 a year", listOf(), null)), null, null, null, false, SupportDocument("Benefit guide", null, details))
        // The upcast makes Kotlin choose the putExtra overload by the static type BenefitItem.
        val intent = Intent(RuntimeEnvironment.getApplication(), BenefitDetailActivity::class.java).putExtra("benefit_item_data", benefit as BenefitItem)
        val activity = Robolectric.buildActivity(BenefitDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Searches depth-first, parent before children, and returns the first TextView whose whole
     * text equals the string, or null. A label shown twice yields the first one in child order.
     */
    private fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    private fun click(activity: BenefitDetailActivity, text: String) {
        var view = find(activity.window.decorView, text)!!
        // The text view itself may have no listener, because it can sit on a row container. If no
        // ancestor has one, the loop reaches the view root, which is not a View, and the cast
        // throws.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shown(activity: BenefitDetailActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    @Test
    fun supportDocumentOpensItsPage() {
        val activity = open()
        click(activity, "Benefit guide")
        // The fragment's toString becomes the failure message, so a wrong destination is named in
        // the report.
        assertTrue(shown(activity).toString(), shown(activity) is SectionContentFragment)
        val page = shown(activity)!!.requireView()
        assertNotNull(find(page, "What is covered"))
        assertNotNull(find(page, "Up to two sets a year"))
    }

    @Test
    fun subBenefitShowsItsDescription() {
        val activity = open()
        click(activity, "Braces")
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(find(dialog.window!!.decorView, "Up to A$500 a year"))
    }

    @Test
    fun lifetimeCardOpensContactUs() {
        val activity = open()
        click(activity, activity.getString(R.string.benefits_load_failed_retry))
        assertTrue(shown(activity).toString(), shown(activity) is ContactUsFragment)
    }
}
