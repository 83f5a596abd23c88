/*
 * Robolectric tests that open MakePaymentActivity, navigate from its start fragment straight to
 * MakePaymentSuccessFragment with a ResultScreenData, and check the classic View layout. findView
 * returns the first matching view depth-first and findViews returns every match. Tests filter on
 * isShown, which is false for a view that is hidden itself or under a hidden ancestor. After a
 * button tap, the finish result is read off the activity's shadow: result code, reload flag or
 * returned Action.
 */
package au.com.valdevan.features.payments.ui.makePayment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.work.Configuration
import androidx.work.WorkManager
import app.makepayment.ActionMakePaymentFragmentMakePaymentSuccessFragment
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.navigation2.ScreenContentData
import au.com.valdevan.R
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.Field
import au.com.valdevan.domain.model.ResultSection
import au.com.valdevan.features.common.ResultScreenData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The paid payment's success screen shows its result, with one Done button, which finishes the flow asking the caller to reload;
 * an answer's action button finishes it with that action.
 */
@RunWith(RobolectricTestRunner::class)
class MakePaymentSuccessFragmentTest {

    @Test
    fun showsTheResultAndDoneFinishesWithReload() {
        val (activity, view) = openSuccess()
        // findText returns the matched text or null, so this checks "Payment received" is inside
        // resultContentCard.
        assertEquals("Payment received", findText(view.findViewById<View>(R.id.resultContentCard)!!, "Payment received"))
        // The isShown filter picks the visible Done among any hidden copies.
        val done = findView(view) { it is TextView && it.text == "Done" && it.isShown }!!
        done.performClick()
        assertTrue(activity.isFinishing)
        // The flow finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The reload flag's default is false, so only a flag actually set passes.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("shouldReloadPayment", false))
    }

    /** The result's one button shows once: the narrow layout's stacked Done, not also the horizontal row's copy. */
    @Test
    fun showsOneDoneButton() {
        val (_, view) = openSuccess()
        // Idles so any late layout change is applied before counting.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one shown Done must be found in the whole tree.
        assertEquals(1, findViews(view) { it is TextView && it.text == "Done" && it.isShown }.size)
    }

    /**
     * A paid payment's answer (its result section, as the card payment maps it) gives its action to the secondary
     * button; that button finishes the flow handing the action back to the caller.
     */
    @Test
    fun answersActionButtonFinishesWithTheAction() {
        // The third argument is the action list as JSON: one AppLink action, shown as "Go home",
        // carrying the member home link.
        val answer = ResultSection(ResultSection.Heading(ResultSection.Heading.Fields(Field(displayValue = "Payment received"), null)), null,
            """[{"actionType":"AppLink","displayName":"Go home","rawValue":"example-member-app://member/home"}]""", null)
        val (activity, view) = openSuccess(answer.toResultScreenData())
        findView(view) { it is TextView && it.text == "Go home" && it.isShown }!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The Action handed back must carry the same rawValue that was in the answer's JSON.
        assertEquals("example-member-app://member/home",
            shadowOf(activity).resultIntent.getParcelableExtra<Action>("paymentActionKey")?.rawValue)
    }

    /**
     * By default, a result titled "Payment received" with a single primary Done button.
     */
    private fun openSuccess(result: ResultScreenData = ResultScreenData(ScreenContentData(title = "Payment received", body = null),
        AnchoredButtonData(primaryButton = ResultScreenButton(title = "Done")))): Pair<MakePaymentActivity, View> {
        val app = RuntimeEnvironment.getApplication()
        // The same WorkManager guard the activity tests use.
        try { WorkManager.getInstance(app) } catch (e: IllegalStateException) { WorkManager.initialize(app, Configuration.Builder().build()) }
        val intent = Intent(app, MakePaymentActivity::class.java).putExtra("actionDataKey", null as String?).putExtra("actionScreenKey", "payments")
        val activity = Robolectric.buildActivity(MakePaymentActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // Navigates from the start fragment with the generated action, carrying the result as its
        // argument.
        host.childFragmentManager.primaryNavigationFragment!!.findNavController().navigate(ActionMakePaymentFragmentMakePaymentSuccessFragment(result))
        // Lets the navigation finish; the cast below throws if the success fragment is not the
        // primary one yet.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to (host.childFragmentManager.primaryNavigationFragment as MakePaymentSuccessFragment).requireView()
    }

    /**
     * The root is checked first, then every child's subtree in order, so the list is in pre-order.
     */
    private fun findViews(root: View, match: (View) -> Boolean): List<View> = (if (match(root)) listOf(root) else emptyList()) +
        ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { findViews(g.getChildAt(it), match) } } ?: emptyList())

    /**
     * Gives the matching TextView's text as a String, or null when none matches.
     */
    private fun findText(root: View, text: String): String? = findView(root) { it is TextView && it.text == text }?.let { (it as TextView).text.toString() }

    /**
     * Returns the root when it matches, otherwise the first match depth-first among its children,
     * or null.
     */
    private fun findView(root: View, match: (View) -> Boolean): View? = if (match(root)) root else
        (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findView(g.getChildAt(it), match) } }
}
