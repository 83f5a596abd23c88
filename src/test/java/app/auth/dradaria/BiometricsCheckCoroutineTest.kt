/*
 * Runs the biometrics check coroutine against a view model backed by real shared preferences. It
 * then reads three results: whether the biometrics event was set, whether the navigate event was
 * set, and the enabled value. The stored isBiometricsOn flag is the only input that differs
 * between the two calls.
 */
package app.auth.dradaria

import android.content.Context
import android.os.Looper
import app.config.AuthConfigReader
import app.config.ConfigDataProvider
import app.resource.AndroidResources
import au.com.valdevan.features.authentication.ui.dradaria.DradaRiaViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** PIN sign-in: stored biometrics raise the prompt; without them the screen moves on. */
@RunWith(RobolectricTestRunner::class)
class BiometricsCheckCoroutineTest {

    private fun check(biometricsOn: Boolean): List<Any?> {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("dradaria", Context.MODE_PRIVATE)
        // commit writes synchronously, so the flag is stored before the check runs.
        prefs.edit().putBoolean("isBiometricsOn", biometricsOn).commit()
        val vm = DradaRiaViewModel(prefs, AndroidResources(app), AuthConfigReader(ConfigDataProvider(prefs, prefs, Json)))
        // The coroutine is invoked directly with an empty-context continuation whose result is
        // ignored; idling then runs any work it posted to the main thread.
        BiometricsCheckCoroutine(vm, null).invoke(Continuation<Any?>(EmptyCoroutineContext) {})
        shadowOf(Looper.getMainLooper()).idle()
        return listOf(vm.biometricsEvent.valueSet.get(), vm.navigateEvent.valueSet.get(), vm.biometricsEnabled.value)
    }

    @Test
    fun biometricsDecideBetweenPromptAndNavigation() {
        assertEquals(listOf(true, false, false), check(true))
        assertEquals(listOf(false, true, true), check(false))
    }
}
