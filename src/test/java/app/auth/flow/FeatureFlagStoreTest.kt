/*
 * Checks how the flag store writes config toggles into shared preferences and reads them back
 * through isEnabled. It also checks how two stored preferences, override_api_toggles and
 * enable_all_features, combine with the constructor's boolean.
 */
package app.auth.flow

import android.app.Application
import android.content.Context
import au.com.valdevan.domain.model.ConfigResponse
import kotlinx.serialization.json.Json
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Feature flags: the config's toggles are stored under each flag's key and read back from there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureFlagStoreTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("flags", Context.MODE_PRIVATE)

    /**
     * explicitNulls false lets toggles missing from the JSON decode as null instead of failing.
     */
    private fun toggles(json: String) = Json { explicitNulls = false }
        .decodeFromString(ConfigResponse.Data.Config.FeatureToggles.serializer(), json)

    @Test
    fun savedTogglesAreReadBackAndAMissingOneIsOff() {
        val store = FeatureFlagStore(prefs, false)
        store.saveFeatureToggles(toggles("""{"payments":true,"darkMode":false}"""))
        assertTrue(store.isEnabled(FeatureFlag.ENABLE_PAYMENTS))
        assertFalse(store.isEnabled(FeatureFlag.DARK_MODE_ENABLED))
        // Claims is absent from the JSON, so its flag reads as off.
        assertFalse(store.isEnabled(FeatureFlag.CLAIMS_ENABLED))
    }

    @Test
    fun overrideKeepsStoredValuesOnlyWhenAllFeaturesAreEnabled() {
        // Before the save, override is on and payments is stored as true.
        prefs.edit().putBoolean("override_api_toggles", true).putBoolean("enable_payments", true).commit()
        // With the constructor flag true the stored true survives a config value of false; with it
        // false, the config's false is written.
        FeatureFlagStore(prefs, true).saveFeatureToggles(toggles("""{"payments":false}"""))
        assertTrue(prefs.getBoolean("enable_payments", false))
        FeatureFlagStore(prefs, false).saveFeatureToggles(toggles("""{"payments":false}"""))
        assertFalse(prefs.getBoolean("enable_payments", true))
    }

    @Test
    fun enableAllPrefTurnsOnEveryFlagOnlyWithTheConstructorFlag() {
        prefs.edit().putBoolean("enable_all_features", true).commit()
        // The same stored enable_all_features turns on an unsaved flag only when the constructor
        // flag is true.
        assertTrue(FeatureFlagStore(prefs, true).isEnabled(FeatureFlag.CLAIMS_ETA))
        assertFalse(FeatureFlagStore(prefs, false).isEnabled(FeatureFlag.CLAIMS_ETA))
    }
}
