/*
 * Tests SecurityViewModel.changeLoginOption against real shared preferences wrapped in
 * PreferenceStorage. It checks what the method writes under loginOptions, pinCode and
 * isBiometricsOn, and what it posts to loginOption and pinDialog.
 */
package security.settings

import android.content.Context
import androidx.biometric.BiometricManager
import app.inject.LockType
import app.storage.PreferenceStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SecurityViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("security-test", Context.MODE_PRIVATE)
    private val viewModel = SecurityViewModel(BiometricManager.from(app), PreferenceStorage().apply { preferences = prefs })

    @Test
    fun aLockWithoutAStoredPinAsksForPinSetupAndKeepsTheOption() {
        viewModel.changeLoginOption(LockType.Biometric)
        // With no pinCode stored, choosing Biometric posts true to false to the PIN dialog, and
        // neither the option nor loginOptions is saved.
        assertEquals(true to false, viewModel.pinDialog.value)
        assertNull(viewModel.loginOption.value)
        assertNull(prefs.getString("loginOptions", null))
    }

    @Test
    fun biometricWithAStoredPinIsSavedAndNoneClearsThePin() {
        prefs.edit().putString("pinCode", "1234").commit()
        viewModel.changeLoginOption(LockType.Biometric)
        assertEquals(LockType.Biometric, viewModel.loginOption.value)
        assertEquals(true, prefs.getBoolean("isBiometricsOn", false))
        viewModel.changeLoginOption(LockType.None)
        // None is stored as "0"; it also clears the PIN to an empty string and turns biometrics
        // off.
        assertEquals("0", prefs.getString("loginOptions", null))
        assertEquals("", prefs.getString("pinCode", null))
        assertEquals(false, prefs.getBoolean("isBiometricsOn", true))
    }

    @Test
    fun switchingFromBiometricToPinTurnsBiometricsOff() {
        prefs.edit().putString("pinCode", "1234").commit()
        viewModel.changeLoginOption(LockType.Biometric)
        viewModel.changeLoginOption(LockType.Pin)
        // Pin is stored as "1", and switching to it from Biometric sets isBiometricsOn back to
        // false.
        assertEquals("1", prefs.getString("loginOptions", null))
        assertEquals(false, prefs.getBoolean("isBiometricsOn", true))
    }
}
