/*
 * Converts TierOption to and from a structure of two string elements, tier at index 0 and
 * displayTitle at index 1. Decoding reads the elements in whatever order the decoder gives them
 * and marks each one in a bit mask. TierOption's constructor then rejects the object unless both
 * bits are set. Encoding writes both strings in index order. AgrIncomeRange.serializers wraps this
 * object in a list serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.agr.model

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.GeneratedSerializer

public object TierOptionSerializer : GeneratedSerializer<TierOption> {

  /**
   * Both elements are required. An object that lacks either one fails in TierOption's constructor
   * rather than here.
   */
  public override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      PluginGeneratedSerialDescriptor("au.com.valdevan.features.agr.data.model.AgrIncomeRange.TierOption", this, 2).apply {
        addElement("tier", false)
        addElement("displayTitle", false)
      }

  /**
   * Plain non-null string serializers, one for each index in descriptor order.
   */
  public override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer)

  public override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): TierOption {
    val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = TierOptionSerializer.descriptor

    val input: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor)

    // Bit 0 marks tier and bit 1 marks displayTitle. Input with only displayTitle leaves flags =
    // 2, and 2 and 3 is not 3, so construction throws.
    var flags: Int = 0
    var flag: Boolean = true

    var field0: String? = null
    var field1: String? = null

    // Stops at -1. Any index other than 0 or 1 throws UnknownFieldException, and a duplicate index
    // overwrites the earlier string.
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

    // The structure is closed first, then the two strings and the mask go to the checking
    // constructor.
    input.endStructure(descriptor)
    return TierOption(flags, field0, field1)
  }

  public override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: TierOption): Unit {
    val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = TierOptionSerializer.descriptor

    val output: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
    // elementOutput is the same encoder as output, so the final endStructure closes what
    // beginStructure opened.
    val elementOutput = output
    elementOutput.encodeStringElement(descriptor, 0, value.tier)
    elementOutput.encodeStringElement(descriptor, 1, value.displayTitle)
    output.endStructure(descriptor)
  }

}
