/*
 * Contract for reading primitive and structured values out of a serialized form. Implementations
 * supply each decode method and beginStructure. Only decodeSerializableValue has a body, and it
 * hands this decoder to the given Codec so the codec can call back into these methods.
 */
package serialization

import app.serialization.Codec
import app.ui.dispatch.SerialDescriptor

interface Decoder {
    fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder

    fun decodeBoolean(): Boolean

    fun decodeByte(): Byte

    fun decodeChar(): Char

    fun decodeDouble(): Double

    fun decodeEnum(enumDescriptor: SerialDescriptor): Int

    fun decodeFloat(): Float

    fun decodeInline(descriptor: SerialDescriptor): Decoder

    fun decodeInt(): Int

    fun decodeLong(): Long

    fun decodeNotNullMark(): Boolean

    fun decodeSerializableValue(deserializer: Codec): Any? {
        return deserializer.deserialize(this)
    }

    fun decodeShort(): Short

    fun decodeString(): String

    fun getSerializersModule(): bf.d_2
}
