/*
 * Tests the fast-login PIN screen that AuthActivity opens for a member with stored credentials and
 * a PIN. openFastLogin writes the PIN keys to the graph's preferences and replaces the graph's
 * Authentication with one whose token is always set. It then starts the activity and checks that
 * it landed on dradaRiaFragment; every test starts there. PIN entry goes through the input's
 * EditText, biometrics through the view model's authOutcome, and Forgot PIN through navigation to
 * the classic sign-in and back.
 */
package au.com.valdevan.features.authentication.ui.dradaria

import android.content.SharedPreferences
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.config.AuthConfigReader
import app.di.AppComponent
import app.inject.LockType
import app.auth.flow.FeatureFlagStore
import app.ui.BaseState
import app.ui.binding.AnchoredButtonsScreenBinding
import au.com.valdevan.BaseApplication
import au.com.valdevan.R
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.domain.model.JWTIdentityUtil
import au.com.valdevan.features.authentication.ui.AuthActivity
import au.com.valdevan.features.main.MainActivity
import dagger.internal.DoubleCheck
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DradaRiaFragmentTest {

    /**
     * A member who signed in before (the graph's Authentication holds a token, as stored credentials
     * would; Robolectric has no Android key store to decrypt real ones) and set up a PIN: the PIN
     * setup's keys in the graph's preferences.
     */
    private fun openFastLogin(biometrics: Boolean = false): Pair<AuthActivity, DradaRiaFragment> {
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
        val prefs = component.sharedPreferences.get() as SharedPreferences
        // The stored PIN is 1234, loginOptions holds LockType.Pin's value and isBiometricsOn holds
        // the flag. With these keys and a token the test expects this screen as the start
        // destination.
        prefs.edit().putString("pinCode", "1234").putString("loginOptions", LockType.Pin.value)
            .putBoolean("isBiometricsOn", biometrics).commit()
        // A non-null currentToken is what makes the member count as signed in; every other member
        // is overridden so it reaches no key store or network.
        val signedIn = object : Authentication(JWTIdentityUtil(), prefs, component.featureFlagStore.get() as FeatureFlagStore,
            component.authConfigReader.get() as AuthConfigReader) {
            override fun clearData() {}
            override val currentToken: String? = "stored-token"
            override val identityToken: String? = null
            override fun logoutSuccess() {}
            override fun updateAuthenticationResponse(response: Any) {}
            override suspend fun getSSOToken(scope: String): BaseState = throw UnsupportedOperationException()
            override suspend fun getRefreshTokenAsync(): BaseState = throw UnsupportedOperationException()
            override fun shouldLogout(exception: Exception) = false
        }
        // Replaces the cached value of the graph's DoubleCheck provider. This has to happen before
        // the activity is built, or the screen would get the real Authentication.
        DoubleCheck::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(component.authenticationProvider, signedIn)

        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        // Fails early if the preferences or token did not route the start to fast login.
        assertEquals(R.id.dradaRiaFragment, host.navController.currentDestination!!.id)
        return activity to host.childFragmentManager.fragments.first { it is DradaRiaFragment } as DradaRiaFragment
    }

    /**
     * Setting all digits at once hands the full PIN to the screen; idling then runs the check and
     * any navigation it posts.
     */
    private fun enter(fragment: DradaRiaFragment, pin: String) {
        fragment.pinInput.findViewById<EditText>(R.id.input_pin)!!.setText(pin)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A wrong PIN shows the attempts left (none without an auth config) and goes nowhere. */
    @Test
    fun pinIsCheckedAgainstTheStoredOne() {
        val (activity, fragment) = openFastLogin()
        // The cast fails if the screen uses a result layout other than the anchored-buttons one,
        // where the title lives.
        val content = (fragment.binding!!.resultBinding as AnchoredButtonsScreenBinding).contentBinding
        assertEquals("Enter your PIN", content.titleView.text.toString())

        enter(fragment, "1111")
        // No auth config is written in this test, so the remaining-attempts count reads 0; even
        // so, the screen stays.
        assertEquals("Incorrect PIN. You have 0 attempts left.", fragment.pinInput.findViewById<TextView>(R.id.pin_title)!!.text.toString())
        // This passes too when nothing was started and the class name is null.
        assertNotEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertEquals(false, activity.isFinishing)
    }

    @Test
    fun storedPinGoesOnToTheMainScreen() {
        val (activity, fragment) = openFastLogin()
        enter(fragment, "1234")
        // A matching PIN starts MainActivity and finishes AuthActivity, so back does not return to
        // the PIN screen.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertEquals(true, activity.isFinishing)
    }

    /** Forgot PIN leaves fast login for the classic sign-in screen. */
    @Test
    fun forgotPinOpensTheClassicSignIn() {
        val (activity, fragment) = openFastLogin()
        val buttons = (fragment.binding!!.resultBinding as AnchoredButtonsScreenBinding).anchoredButtons
        assertEquals("Forgot PIN?", buttons.binding.textButton.text.toString())
        buttons.binding.textButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        // Forgot PIN navigates within the same host to the classic sign-in destination.
        assertEquals(R.id.classicLoginFragment, host.navController.currentDestination!!.id)
    }

    /** Back from the classic sign-in shows the PIN screen again, its PIN entry in the new view. */
    @Test
    fun backFromClassicSignInShowsThePinEntryAgain() {
        val (activity, fragment) = openFastLogin()
        (fragment.binding!!.resultBinding as AnchoredButtonsScreenBinding).anchoredButtons.binding.textButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        // Popping returns to the PIN destination with the same fragment instance but a new view.
        host.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.dradaRiaFragment, host.navController.currentDestination!!.id)
        // pinInput is kept on the fragment across view recreation, so it must be moved into the
        // new binding's container; otherwise it would stay in the old view.
        assertEquals((fragment.binding!!.resultBinding as AnchoredButtonsScreenBinding).container, fragment.pinInput.parent)
    }

    /**
     * With biometrics on, the screen asks for the biometric prompt; a fingerprint it accepts goes on to the main screen
     * (Robolectric has no sensor: the test posts the prompt's FINGER_SUCCESS as its callback does).
     */
    @Test
    fun biometricsOnRequestsThePromptAndItsSuccessGoesOn() {
        val (activity, fragment) = openFastLogin(biometrics = true)
        // BiometricPrompt adds its headless fragment under this tag to the child fragment manager,
        // so finding it shows the prompt was requested.
        assertNotNull(fragment.childFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment"))
        // Setting the LiveData value on the main thread delivers it synchronously to active
        // observers, so no idle is needed before checking the started activity.
        fragment.viewModel.authOutcome.value = DradaRiaViewModel.AuthOutcome.FINGER_SUCCESS
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
