/*
 * Starts MainActivity and seeds its capability cache with opening hours, then sends a call-menu
 * action through handleMenuAction. It finds the dialog fragment that appears by its class-name
 * tag, clicks the positive button and checks the email intent started.
 */
package au.com.valdevan.features.main

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.feed.ui.ActionDialogFragment
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.CapabilityResponse.Capabilities
import au.com.valdevan.domain.model.Field
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Outside opening hours a call action shows the contact dialog, whose button emails the alternative address. */
@RunWith(RobolectricTestRunner::class)
class OutOfHoursDialogTest {

    @Test
    fun outOfHoursCallOffersTheAltEmail() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The assertions below need MainActivity to treat these hours as closed when the test
        // runs.
        val closed = Capabilities.OpeningHours(
            Capabilities.OpeningHours.OpeningHoursDay("Mon", "2000-01-01T08:00:00.000Z", "2000-01-01T17:00:00.000Z"), null, "We open at 8am")
        // The arguments are positional: the opening hours go in the seventeenth of 27 slots, and
        // every other capability is null.
        activity.capabilityProvider.cachedCapabilities = Capabilities(null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, closed, null, null, null, null, null, null, null, null, null, null)
        // The alternative field's rawValue is the address the assertions expect in the mailto URI.
        activity.handleMenuAction(Action(actionType = "CallMenu", altMenuFields = listOf(Field(displayName = "Email us", rawValue = "help@example.com"))), null)
        // show() commits asynchronously, so pending transactions are run before the fragment is
        // looked up.
        activity.supportFragmentManager.executePendingTransactions()
        val fragment = activity.supportFragmentManager.findFragmentByTag(ActionDialogFragment::class.java.name) as DialogFragment
        val dialog = fragment.dialog as AlertDialog
        // Drains every start recorded so far, so the read after the click sees only the email
        // intent.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the click's posted work so the start is recorded.
        shadowOf(Looper.getMainLooper()).idle()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:help@example.com", mail.dataString)
    }
}
