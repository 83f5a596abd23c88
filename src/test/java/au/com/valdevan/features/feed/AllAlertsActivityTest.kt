/*
 * Builds the all-alerts screen from an intent that holds a parcelled list of alerts under
 * "_ALERTS_LIST". Each test runs the screen through setup and an idle main looper, then reads it
 * back only through its views. One test walks the list's visible texts, taps a row, and checks the
 * result intent and that the screen is finishing. The other finds the toolbar's shown image button
 * and checks that a tap finishes the screen.
 */
package au.com.valdevan.features.feed

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import au.com.valdevan.domain.model.alert.Alert
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import au.com.valdevan.domain.model.ActionV2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The feed's alert card opens the all-alerts screen with its alerts: it lists them under a count; its toolbar's back closes it. */
@RunWith(RobolectricTestRunner::class)
class AllAlertsActivityTest {

    @Test
    fun listsTheAlertsItIsGiven() {
        val action = ActionV2(ActionV2.Type.AppLink, "app://payments", label = "Pay")
        // The second alert carries no action. The expected texts below hold the count line for
        // these two alerts and then one text per alert, in list order.
        val alerts = arrayListOf(Alert("7", action, "Premium due", "Your premium is due"), Alert("8", null, null, "Claim paid"))
        val intent = Intent(RuntimeEnvironment.getApplication(), AllAlertsActivity::class.java)
            .putParcelableArrayListExtra("_ALERTS_LIST", alerts)
        val activity = Robolectric.buildActivity(AllAlertsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            // Only visible, non-empty TextViews are collected, so views that are hidden or blank
            // in a row stay out of the compared list. The walk is depth-first, so the order of the
            // texts follows the view tree.
            if (v is TextView && v.visibility == View.VISIBLE && v.text.isNotEmpty()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(activity.findViewById<View>(au.com.valdevan.R.id.listView)!!)
        assertEquals(listOf("You have 2 alerts", "Your premium is due", "Claim paid"), texts)
        // a tap on an alert hands its action back to the feed and closes
        var row: View = ArrayList<View>().also { activity.findViewById<View>(au.com.valdevan.R.id.listView)!!.findViewsWithText(it, "Your premium is due", View.FIND_VIEWS_WITH_TEXT) }.first()
        // The matched TextView is not itself clickable, so this climbs parents until it reaches
        // the clickable ancestor that takes the tap.
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        assertEquals(action, shadowOf(activity).resultIntent.getParcelableExtra<ActionV2>("_EXTRA_CLICKED_ACTION"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun toolbarBackClosesTheAlerts() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AllAlertsActivity::class.java)
            .putParcelableArrayListExtra("_ALERTS_LIST", arrayListOf(Alert("8", null, null, "Claim paid")))
        val activity = Robolectric.buildActivity(AllAlertsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        fun find(v: View): androidx.appcompat.widget.Toolbar? = v as? androidx.appcompat.widget.Toolbar
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Searches the app bar depth-first for the first Toolbar. Of that toolbar's children,
        // single() then takes the one shown ImageButton as the back button, and fails if there is
        // none or more than one.
        val toolbar = find(activity.findViewById<View>(au.com.valdevan.R.id.appBar)!!)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is android.widget.ImageButton && it.isShown }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
