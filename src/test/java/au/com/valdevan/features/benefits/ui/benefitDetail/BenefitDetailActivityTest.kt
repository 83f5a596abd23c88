/*
 * Opens BenefitDetailActivity with an ActiveBenefit in its intent extras and collects every
 * visible text by walking the view tree from the decor view. It then checks that the benefit's
 * name and its formatted remaining amount are among them.
 */
package au.com.valdevan.features.benefits.ui.benefitDetail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import au.com.valdevan.features.benefits.ui.model.ActiveBenefit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A benefit row of the cover screen opens its detail: the benefit's card with what remains of it. */
@RunWith(RobolectricTestRunner::class)
class BenefitDetailActivityTest {

    @Test
    fun showsTheActiveBenefitsRemainingAmount() {
        // The pair 100f to 400f is expected on screen as A$100.00 of A$400.00 remaining; "Dental"
        // is the name the screen shows.
        val benefit = ActiveBenefit(true, false, false, "2027-01-01", 100f to 400f, null, "1", null, "Dental", null, null, null, arrayListOf(), null)
        val intent = Intent(RuntimeEnvironment.getApplication(), BenefitDetailActivity::class.java).putExtra("benefit_item_data", benefit)
        val activity = Robolectric.buildActivity(BenefitDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = mutableListOf<String>()
        // Only each view's own visibility is checked, so a visible TextView inside a hidden parent
        // is still collected.
        fun collect(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(activity.window.decorView)
        // The collected list is the failure message, so a failed check shows every text that was
        // found.
        assertTrue(texts.toString(), texts.containsAll(listOf("Dental", "A$100.00 of A$400.00 remaining")))
    }
}
