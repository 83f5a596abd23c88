/*
 * Converts TitleValue to and from a structure of two required strings, title at index 0 and value
 * at index 1. Decoding reads the elements in any order, records a bit for each, and lets
 * TitleValue's constructor throw if either is missing. Encoding writes title and then value.
 * AgrPremiumInfo.serializers wraps this object to handle the list of rows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.agr.model

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.GeneratedSerializer

public object TitleValueSerializer : GeneratedSerializer<TitleValue> {

  /**
   * Neither element is optional. A row without a value fails in TitleValue's constructor.
   */
  public override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      PluginGeneratedSerialDescriptor("au.com.valdevan.features.agr.data.model.AgrPremiumInfo.TitleValue", this, 2).apply {
        addElement("title", false)
        addElement("value", false)
      }

  /**
   * Two non-null string serializers, in the same order as the descriptor.
   */
  public override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer)

  public override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): TitleValue {
    val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = TitleValueSerializer.descriptor

    val input: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor)

    // Example: input with only title leaves flags = 1, and 1 and 3 is not 3, so the constructor
    // throws.
    var flags: Int = 0
    var flag: Boolean = true

    var field0: String? = null
    var field1: String? = null

    // Runs until the -1 marker. Any index beyond 1 throws UnknownFieldException, and a repeated
    // element replaces the earlier string.
    while (flag) {
      val index = input.decodeElementIndex(descriptor)
      when (index) {
        -1 -> flag = false
        0 -> {
          field0 = input.decodeStringElement(descriptor, 0)
          flags = flags or (1 shl 0)
        }
        1 -> {
          field1 = input.decodeStringElement(descriptor, 1)
          flags = flags or (1 shl 1)
        }
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }

    // Closes the structure before building, so the input is fully read before the mask check.
    input.endStructure(descriptor)
    return TitleValue(flags, field0, field1)
  }

  public override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: TitleValue): Unit {
    val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = TitleValueSerializer.descriptor

    val output: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
    // The alias writes to the same encoder. The strings go out in index order, then the structure
    // is closed.
    val elementOutput = output
    elementOutput.encodeStringElement(descriptor, 0, value.title)
    elementOutput.encodeStringElement(descriptor, 1, value.value)
    output.endStructure(descriptor)
  }

}
