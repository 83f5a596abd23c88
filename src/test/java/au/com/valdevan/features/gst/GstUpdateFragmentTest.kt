/*
 * Opens the GST update form through a deep link and checks how its Yes or No answer drives the
 * submit button. MainActivity receives the payments link and must start AccountActivity. The test
 * replays that intent into a fresh AccountActivity, whose nav host's primary fragment must be
 * GstUpdateFragment. It reads the form's binding from the fragment's view and checks its state
 * after each option tap.
 */
package au.com.valdevan.features.gst

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.FormScreenBindingBase
import au.com.valdevan.R
import au.com.valdevan.features.account.ui.AccountActivity
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The GST update form, as the payments link opens it (DeepLinkRouter starts the account screen's GST graph). */
@RunWith(RobolectricTestRunner::class)
class GstUpdateFragmentTest {

    @Test
    fun gstLinkOpensTheFormAndItsAnswerDecidesSubmit() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("example-member-app://member/payments/updateGSTRegistration"))
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Other activities may be started first, so started intents are drained up to the one for
        // AccountActivity; the !! expects each intent to name a component.
        val started = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component!!.className == AccountActivity::class.java.name }
        // Robolectric records started activities without launching them, so the captured intent is
        // built into an activity here.
        val account = Robolectric.buildActivity(AccountActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = account.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as GstUpdateFragment
        val binding = androidx.databinding.DataBindingUtil.getBinding<FormScreenBindingBase>(fragment.requireView())!!
        assertEquals("GST registration", binding.toolbar.title)
        assertEquals("Are you registered for GST?", binding.headingText.text.toString())
        // No answer yet: the ABN form and submit stay hidden.
        assertEquals(View.GONE, binding.submitButton.visibility)
        // "Yes" needs a found ABN before submit; "No" can be sent as it is.
        binding.optionTwo.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Yes", binding.optionTwo.text.toString())
        // With Yes chosen and no ABN entered, the ABN field is shown and submit stays disabled.
        assertTrue(binding.usernameLayout.isShown)
        assertFalse(binding.submitButton.isEnabled)
        binding.optionOne.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.submitButton.isEnabled)
    }
}
