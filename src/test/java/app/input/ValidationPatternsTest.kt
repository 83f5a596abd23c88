/*
 * Builds ValidationPatterns from capability JSON held in shared preferences, and checks the
 * grouping formatter's cursor mapping for a BSB typed with its dash.
 */
package app.input

import org.robolectric.RuntimeEnvironment
import androidx.compose.ui.text.AnnotatedString
import app.config.CapabilityProvider
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidationPatternsTest {

    @Test
    fun accountNumberLengthComesFromTheDirectDebitCapabilities() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("caps", 0)
        prefs.edit().putString("capability_data_key", """{"payments":{"directDebit":{"minAccountNumberLength":6,
            "maxAccountNumberLength":9,"paymentMethods":[],"endpoints":{}}}}""").commit()
        // One preferences file stands in for every store CapabilityProvider takes, so the JSON
        // written above is the only data available to it.
        val patterns = ValidationPatterns(CapabilityProvider(prefs, Json { explicitNulls = false }, prefs, prefs, prefs, prefs))
        // With the range 6 to 9, nine digits match while five and ten do not.
        assertTrue(patterns.lengthRangePattern.matches("123456789"))
        assertFalse(patterns.lengthRangePattern.matches("12345"))
        assertFalse(patterns.lengthRangePattern.matches("1234567890"))
    }

    @Test
    fun aBsbTypedWithItsDashKeepsTheCursorInTheGroupedText() {
        val mapping = GroupingFormatter().filter(AnnotatedString("123-456")).offsetMapping
        // The seven-character input already holds its dash, so its end, offset 7, maps to 7 in
        // both directions.
        assertEquals(7, mapping.originalToTransformed(7))
        assertEquals(7, mapping.transformedToOriginal(7))
    }
}
