/*
 * Decodes UpdatePreferencesResult with the default Json through a serializer found from its Java
 * class.
 */
package app.preference

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class UpdatePreferencesResultTest {
    // Looked up as the network layer looks it up: through the class's Companion.
    private val resultSerializer = serializer(UpdatePreferencesResult::class.java)

    @Test
    fun saveResultNeedsItsUpdatedFlag() {
        assertTrue((Json.decodeFromString(resultSerializer, """{"updated":true}""") as UpdatePreferencesResult).updated)
        // An empty object throws MissingFieldException, so updated has no default value.
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString(resultSerializer, "{}") }
    }
}
