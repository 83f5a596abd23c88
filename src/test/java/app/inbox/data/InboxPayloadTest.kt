/*
 * Decodes inbox list and message detail JSON with the default Json configuration, checking which
 * keys may be absent or null and which must be present.
 */
package app.inbox.data

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class InboxPayloadTest {

    @Test
    fun listDecodesMessagesWithoutContentUrlAndNullData() {
        val response = Json.decodeFromString(
            CommsResponse.serializer(),
            """{"data":{"list":[{"id":"1","title":"Claim paid","category":"Claims","sentDate":"2024-03-01","contentType":"MESSAGE"},null]}}"""
        )
        val message = response.data!!.list!![0]!!
        assertEquals("Claims", message.category)
        assertNull(message.contentUrl)
        // A null element in the list decodes as null rather than failing the whole response.
        assertNull(response.data!!.list!![1])
        assertNull(Json.decodeFromString(CommsResponse.serializer(), """{"data":null}""").data)
    }

    @Test
    fun detailNeedsDataAndAttachmentKeys() {
        val detail = Json.decodeFromString(
            CommsMessageDetailResponse.serializer(),
            """{"data":{"detail":{"attachments":[{"content":"JVBE","name":"a.pdf"}],"body":null}}}"""
        ).data.detail
        assertEquals("a.pdf", detail.attachments!![0].name)
        assertNull(detail.body)
        // Both inputs must fail: the first lacks data, the second an attachment's content key. A
        // successful decode throws AssertionError, which the catch below does not swallow.
        listOf("""{}""", """{"data":{"detail":{"attachments":[{"name":"a.pdf"}],"body":""}}}""").forEach {
            try {
                Json.decodeFromString(CommsMessageDetailResponse.serializer(), it)
                throw AssertionError("decoded $it")
            } catch (expected: SerializationException) {
            }
        }
    }
}
