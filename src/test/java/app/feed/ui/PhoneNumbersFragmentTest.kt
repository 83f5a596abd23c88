/*
 * Drives the phone-number picker through MainActivity under Robolectric: a CallMenu action with
 * two fields opens PhoneNumbersFragment, whose container rows are read back and one of them
 * clicked. The main looper is idled after each step so that fragment transactions and the click's
 * work have run before anything is asserted.
 */
package app.feed.ui

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.Field
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A call action with several numbers lists them in the phone-number picker; a tap calls that number and closes it. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumbersFragmentTest {

    @Test
    fun listsTheNumbersAndCallsThePickedOne() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CALL_PHONE)
        val call = Intent(Intent.ACTION_CALL, Uri.parse("tel:+61291234567"))
        // Robolectric's package manager resolves only intents registered with it, so this exact
        // tel: intent gets a placeholder dialer activity, and CALL_PHONE is granted above.
        shadowOf(activity.packageManager).addResolveInfoForIntent(call, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } })
        val numbers = listOf(Field("Within Australia", rawValue = "131463", internalId = "phoneNumber"),
            Field("From overseas", rawValue = "+61291234567", internalId = "internationalPhoneNumber"))
        activity.handleMenuAction(Action(actionType = "CallMenu", menuFields = numbers), AnalyticsScreen.CONTACT_US)
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag(PhoneNumbersFragment::class.java.name) as PhoneNumbersFragment
        // Only TextView children of the container are kept, in child order, so rows line up with
        // the fields.
        val rows = picker.binding!!.container.let { c -> (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<TextView>() }
        assertEquals(listOf("Within Australia", "From overseas"), rows.map { it.text.toString() })

        // Empties the started-activity queue so the check below sees only what the click starts.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        rows[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Row 1 is the overseas field, and its rawValue is the tel: data expected here.
        assertEquals(call.dataString, shadowOf(activity).nextStartedActivity.dataString)
        assertNull(activity.supportFragmentManager.findFragmentByTag(PhoneNumbersFragment::class.java.name))
    }
}
