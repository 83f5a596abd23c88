/*
 * Builds a benefit with one support document and starts BenefitDetailActivity with it under
 * Robolectric. It taps the document's entry to open the section content page and checks that the
 * page's toolbar back button reaches the back dispatcher. The page is the primary navigation
 * fragment of the activity's nav host. A counting callback is registered on its view lifecycle
 * before the toolbar's visible ImageButton is clicked.
 */
package au.com.valdevan.features.genericSectionContent

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.ToolbarListBinding
import au.com.valdevan.R
import au.com.valdevan.domain.model.GenericContent
import au.com.valdevan.domain.model.GenericSection
import au.com.valdevan.domain.model.SectionContentData
import au.com.valdevan.domain.model.SupportDocument
import au.com.valdevan.features.benefits.ui.benefitDetail.BenefitDetailActivity
import au.com.valdevan.features.benefits.ui.model.BenefitItem
import au.com.valdevan.features.benefits.ui.model.LifeTimeBenefit
import androidx.activity.addCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A section content page (a benefit's support document, as the benefit detail opens it): its toolbar shows a back button, which hands the tap to back. */
@RunWith(RobolectricTestRunner::class)
class SectionContentFragmentTest {

    @Test
    fun toolbarBackButtonHandsTheTapToBack() {
        // One list section with a single subtitle item gives the page content to render.
        val details = SectionContentData("Orthodontics guide", null, null, listOf(
            GenericSection.ListSection("s1", "What is covered", listOf(GenericContent("subtitle", "c1", "Braces", subtitle = "Up to two sets a year")))))
        val benefit = LifeTimeBenefit("1", null, "Orthodontics", null, null, arrayListOf(), null, null, null, false, SupportDocument("Benefit guide", null, details))
        // The benefit is passed in the benefit_item_data extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), BenefitDetailActivity::class.java).putExtra("benefit_item_data", benefit as BenefitItem)
        val activity = Robolectric.buildActivity(BenefitDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Depth-first search of the view tree for the first TextView reading the document title,
        // Benefit guide; it returns null when there is none.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "Benefit guide") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The label need not be clickable itself, so the code walks up its ancestors to the first
        // one that has a click listener; that click opens the page.
        generateSequence(find(activity.window.decorView)!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The cast fails the test unless the tap navigated to SectionContentFragment.
        val page = host.childFragmentManager.primaryNavigationFragment as SectionContentFragment

        var backs = 0
        // The dispatcher runs the most recently added enabled callback first, so this counter sees
        // the back that the toolbar sends.
        activity.onBackPressedDispatcher.addCallback(page.viewLifecycleOwner) { backs++ }
        val toolbar = DataBindingUtil.getBinding<ToolbarListBinding>(page.requireView())!!.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton && it.isShown }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one back: the button's tap reaches the dispatcher once.
        assertEquals(1, backs)
    }
}
