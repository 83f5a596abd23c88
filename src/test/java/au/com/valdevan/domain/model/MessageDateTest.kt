package au.com.valdevan.domain.model

import java.text.ParseException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** An inbox message's date is its sentDate read as a UTC timestamp, whatever the device zone. */
class MessageDateTest {

    private fun message(sentDate: String) = Json.decodeFromString(
        Message.serializer(),
        """{"id":"1","title":"t","category":"c","sentDate":"$sentDate","contentType":"html"}"""
    )

    @Test
    fun sentDateIsReadAsUtc() {
        assertEquals(1704164645678L, message("2024-01-02T03:04:05.678Z").date.time)
    }

    @Test(expected = ParseException::class)
    fun aDateWithoutMillisecondsIsRejected() {
        message("2024-01-02T03:04:05Z").date
    }
}
