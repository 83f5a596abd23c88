/*
 * Walks the fast-login setup in DradaRiaActivity from its start screen to PIN creation and through
 * the create-and-confirm steps. current() returns the fragment the nav host marks as primary, so
 * each step is read only after an idle that lets navigation settle. The mismatch test checks the
 * view model's PinStatus and the commons preferences; a saved PIN and login option appear there
 * only after a matching confirmation.
 */
package au.com.valdevan.features.authentication.ui.fastauthsetup

import android.content.Context
import android.os.Looper
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.auth.pin.PinStatus
import au.com.valdevan.R
import au.com.valdevan.features.authentication.ui.fastauthsetup.createpin.CreatePinFragment
import au.com.valdevan.features.authentication.ui.fastauthsetup.landing.DradaRiaStartFragment
import bindings.FastAuthStartBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DradaRiaActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * primaryNavigationFragment is the host's current destination; the !! fails if navigation has
     * not set one yet.
     */
    private fun current(activity: DradaRiaActivity) = (activity.supportFragmentManager
        .findFragmentById(R.id.fastAuthNavHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** Opens the setup's start screen (Robolectric's device has biometrics) and goes on to the PIN step. */
    private fun openCreatePin(withBiometrics: Boolean = false): Pair<DradaRiaActivity, CreatePinFragment> {
        val activity = Robolectric.buildActivity(DradaRiaActivity::class.java).setup().get()
        idle()
        val start = current(activity) as DradaRiaStartFragment
        val screen = DataBindingUtil.getBinding<FastAuthStartBinding>(start.requireView())!!.resultContainer
        assertEquals("Set up quick login", screen.contentBinding.titleView.text.toString())
        assertEquals("Use biometrics", screen.anchoredButtons.binding.filledButton.text.toString())
        assertEquals("Create a PIN", screen.anchoredButtons.binding.tonalButton.text.toString())
        // filledButton chooses biometrics and tonalButton PIN only; both lead to
        // CreatePinFragment, each with its own title.
        val button = screen.anchoredButtons.binding.run { if (withBiometrics) filledButton else tonalButton }
        button.performClick()
        idle()
        return activity to current(activity) as CreatePinFragment
    }

    @Test
    fun startScreenOpensPinCreation() {
        val (activity, pin) = openCreatePin()
        assertEquals(R.id.createPinFragment, activity.navController.currentDestination!!.id)
        assertEquals("Create your PIN", pin.binding!!.resultContainer.contentBinding.titleView.text.toString())
        // A second activity in the same test, built from scratch, so the biometrics choice is not
        // affected by the first run.
        val (_, biometricsPin) = openCreatePin(withBiometrics = true)
        assertEquals("Create a PIN to go with biometrics", biometricsPin.binding!!.resultContainer.contentBinding.titleView.text.toString())
    }

    /** The confirmation must repeat the first PIN: a different one is refused and nothing is saved. */
    @Test
    fun mismatchedConfirmationSavesNoPin() {
        val (activity, pin) = openCreatePin()
        val input = pin.pinView.findViewById<EditText>(R.id.input_pin)!!
        input.setText("1234")
        idle()
        // The second entry is taken as the confirmation of 1234 and does not match it.
        input.setText("1235")
        idle()
        val prefs = activity.getSharedPreferences("commons", Context.MODE_PRIVATE)
        assertEquals(PinStatus.PIN_MISMATCH, pin.viewModel.pinStatus.value)
        assertNull(prefs.getString("pinCode", null))

        // A third entry matching the first PIN is accepted, which shows the first PIN was kept
        // after the mismatch.
        input.setText("1234")
        idle()
        assertEquals("1234", prefs.getString("pinCode", null))
        // The PIN-only choice is stored as "1" in loginOptions.
        assertEquals("1", prefs.getString("loginOptions", null))
    }
}
