/*
 * Stores a direct debit capability allowing 6 to 9 account number digits in shared preferences,
 * builds ValidationPatterns over a CapabilityProvider that reads it, and checks which strings
 * lengthRangePattern accepts.
 */
package app.selrinia

import android.content.Context
import app.config.CapabilityProvider
import app.input.ValidationPatterns
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The PayID form's account number takes only digits, as many as the direct debit capability allows. */
@RunWith(RobolectricTestRunner::class)
class AccountNumberPatternTest {

    @Test
    fun accountNumberLengthComesFromTheCapabilities() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
        prefs.edit().putString("capability_data_key", """{"payments":{"directDebit":{"minAccountNumberLength":6,
            "maxAccountNumberLength":9,"paymentMethods":[],"endpoints":{}}}}""").commit()
        // ignoreUnknownKeys lets the decoder skip stored keys that the capability classes don't
        // declare.
        val json = Json { ignoreUnknownKeys = true; explicitNulls = false }
        val pattern = ValidationPatterns(CapabilityProvider(prefs, json, prefs, prefs, prefs, prefs)).lengthRangePattern
        // Five and ten digits fall outside 6..9, six and nine are the bounds and match, and a
        // letter fails even at six characters.
        assertEquals(listOf(false, true, true, false, false),
            listOf("12345", "123456", "123456789", "1234567890", "12345a").map { pattern.matches(it) })
    }
}
