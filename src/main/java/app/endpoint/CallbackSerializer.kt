/*
 * Converts Callback to and from a four-element kotlinx.serialization structure: url as a required
 * string, type and method as nullable enums, and body through RawJsonSerializer. deserialize
 * records which elements arrived in a bitmask and passes it to Callback's internal constructor,
 * which throws if url is absent. serialize leaves out null optional elements unless the format
 * asks for defaults. Indexes 0 to 3 must agree across the descriptor, childSerializers,
 * Callback.serializers and both methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.endpoint

import au.com.valdevan.domain.model.RawJsonSerializer

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object CallbackSerializer : GeneratedSerializer<Callback> {
  /**
   * The order of addElement calls fixes the indexes used everywhere else. Only url is
   * non-optional, which matches the golden mask checked in Callback.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    serialName = "au.com.valdevan.network.model.Callback",
    generatedSerializer = this,
    elementsCount = 4,
  ).apply {
    this.addElement(name = "url", isOptional = false)
    this.addElement(name = "type", isOptional = true)
    this.addElement(name = "method", isOptional = true)
    this.addElement(name = "body", isOptional = true)
  }

  @Suppress("UNCHECKED_CAST")
  override fun childSerializers(): Array<KSerializer<*>> = Callback.serializers.let {
    arrayOf(
      String.serializer(),
      (it[1] as KSerializer<CallbackType>).nullable,
      (it[2] as KSerializer<CallbackMethod>).nullable,
      RawJsonSerializer.nullable,
    )
  }

  @Suppress("DuplicatedCode", "UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): Callback {
    val format = decoder.beginStructure(descriptor = descriptor)
    val serializers = Callback.serializers
    // Bit mask of the elements that were present in the input
    var seen: Int = 0b0000
    var url: String? = null
    var type: CallbackType? = null
    var method: CallbackMethod? = null
    var body: String? = null
    run {

      var shouldContinue = true
      // Elements may arrive in any order. decodeElementIndex returns -1 when the structure ends.
      // Example: input with method then url gives index 2, then 0, then -1, so seen = 0b0101.
      mutationLoop@while(shouldContinue) {
        val index = format.decodeElementIndex(descriptor = descriptor)
        when(index) {
          -1 -> {
            shouldContinue = false
          }

          0 -> {
            url = format.decodeStringElement(descriptor = descriptor, index = 0)
            seen = seen or 0b0001
            continue@mutationLoop
          }
          1 -> {
            // previousValue lets a repeated key build on the earlier value. An explicit JSON null
            // still sets bit 1, so both an explicit null and a missing key end as a null type.
            type =
                format.decodeNullableSerializableElement(descriptor = descriptor, index = 1,
                deserializer = serializers[1] as KSerializer<CallbackType>, previousValue = type)
            seen = seen or 0b0010
            continue@mutationLoop
          }
          2 -> {
            method =
                format.decodeNullableSerializableElement(descriptor = descriptor, index = 2,
                deserializer = serializers[2] as KSerializer<CallbackMethod>, previousValue = method)
            seen = seen or 0b0100
            continue@mutationLoop
          }
          3 -> {
            body = format.decodeNullableSerializableElement(descriptor = descriptor, index = 3,
                deserializer = RawJsonSerializer, previousValue = body)
            seen = seen or 0b1000
            continue@mutationLoop
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }

    // The structure is closed only after the loop sees -1; the Callback constructor then throws if
    // bit 0 is still clear.
    format.endStructure(descriptor = descriptor)
    return Callback(seen = seen, url = url, type = type, method = method, body =
        body
    )
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, `value`: Callback) {
    val structuredEncoder = encoder.beginStructure(descriptor = descriptor)
    // url is always written, and always first.
    structuredEncoder.encodeStringElement(descriptor = descriptor, index = 0, `value` = value.url)
    // shouldEncodeElementDefault is true when the format is set to encode defaults. Otherwise a
    // null type is omitted, and decoding the output still yields null because bit 1 stays clear.
    if (structuredEncoder.shouldEncodeElementDefault(descriptor = descriptor, index = 1) || value.type != null)
    {
      structuredEncoder.encodeNullableSerializableElement(descriptor =
          descriptor, index = 1, serializer = Callback.serializers[1] as KSerializer<CallbackType>,
          value = value.type)
    }
    if (structuredEncoder.shouldEncodeElementDefault(descriptor = descriptor, index = 2) || value.method !=
        null) {
      structuredEncoder.encodeNullableSerializableElement(descriptor =
          descriptor, index = 2, serializer = Callback.serializers[2] as KSerializer<CallbackMethod>,
          value = value.method)
    }
    // Same rule for body: it is written when non-null or when the format encodes defaults, using
    // RawJsonSerializer.
    if (structuredEncoder.shouldEncodeElementDefault(descriptor = descriptor, index = 3) || value.body != null)
    {
      structuredEncoder.encodeNullableSerializableElement(descriptor =
          descriptor, index = 3, serializer = RawJsonSerializer, value = value.body)
    }
    structuredEncoder.endStructure(descriptor = descriptor)
  }
}
