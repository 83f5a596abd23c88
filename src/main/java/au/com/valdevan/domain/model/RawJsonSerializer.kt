/*
 * Lets a String property hold any JSON value as raw text: decoding reads a JsonElement and keeps
 * its JSON text, and encoding writes that text back as unquoted JSON.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonUnquotedLiteral

internal object RawJsonSerializer : KSerializer<String> {

    private val jsonElementSerializer = JsonElement.serializer()

    /**
     * Using the JsonElement descriptor makes formats treat the field as any JSON value, not as a
     * string.
     */
    override val descriptor: SerialDescriptor = jsonElementSerializer.descriptor

    override fun deserialize(decoder: Decoder): String {
        val decodedValue = decoder.decodeSerializableValue(jsonElementSerializer)
        // A JsonElement's toString gives its JSON text, so an object {"a":1} stays {"a":1}.
        return decodedValue.toString()
    }

    override fun serialize(encoder: Encoder, value: String) {
        // The raw JSON is written unquoted; the text "null" becomes a JSON null
        val jsonElement = if (value == "null") JsonNull else JsonUnquotedLiteral(value)
        encoder.encodeSerializableValue(jsonElementSerializer, jsonElement)
    }
}
