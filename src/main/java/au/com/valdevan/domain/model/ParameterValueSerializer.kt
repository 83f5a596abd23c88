/*
 * Converts loosely typed parameter values to and from JSON, serving as the value serializer of the
 * Parameters map. Encoding writes the value's primitive directly. Decoding reads a whole
 * JsonElement and maps primitives back to Kotlin values, turning anything else into null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull

object ParameterValueSerializer : KSerializer<Any?> {

    private val jsonElementSerializer = JsonElement.serializer()

    override val descriptor: SerialDescriptor = jsonElementSerializer.descriptor.nullable

    override fun serialize(encoder: Encoder, value: Any?) {
        // Only Int, Double, String and Boolean are written; any other value is encoded
        // as null.
        when (value) {
            is Int -> encoder.encodeInt(value)
            is Double -> encoder.encodeDouble(value)
            is String -> encoder.encodeString(value)
            is Boolean -> encoder.encodeBoolean(value)
            else -> encoder.encodeNull()
        }
    }

    override fun deserialize(decoder: Decoder): Any? {
        // Decoding goes through the JsonElement serializer, which ties it to the kotlinx JSON
        // format.
        val element = decoder.decodeSerializableValue(jsonElementSerializer)
        return when {
            element == JsonNull -> null
            // Arrays and objects yield null, so nested values are lost.
            element !is JsonPrimitive -> null
            // A quoted "42" stays a String, while an unquoted 42 becomes an Int, 3000000000 a
            // Double and true a Boolean.
            element.isString -> element.content
            // Non-string primitives: boolean first, then an Int in range, else a Double
            else -> element.booleanOrNull
                ?: element.intOrNull
                ?: element.doubleOrNull
        }
    }
}
