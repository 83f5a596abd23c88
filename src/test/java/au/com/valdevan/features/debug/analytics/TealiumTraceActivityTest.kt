/*
 * Starts the Tealium trace screen from a plain intent with no extras and lets the main looper run
 * its posted work. It then reads the form through the screen's binding and checks the headline
 * text, the button text and that the email field is enabled.
 */
package au.com.valdevan.features.debug.analytics

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The debug menu's Tealium trace screen, started by its intent: with no trace joined it shows the join texts. */
@RunWith(RobolectricTestRunner::class)
class TealiumTraceActivityTest {

    @Test
    fun showsTheTraceForm() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TealiumTraceActivity::class.java)
        val activity = Robolectric.buildActivity(TealiumTraceActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The cast pins down which layout the screen inflated: any other binding type fails here
        // with a ClassCastException, before any text is compared.
        val binding = activity.binding as app.ui.binding.EditFormBinding
        assertEquals("Android launch payment card headline", binding.titleView.text.toString())
        assertEquals("Android launch payment card button", binding.submitButton.text.toString())
        assertEquals(true, binding.emailInput.isEnabled)
    }
}
