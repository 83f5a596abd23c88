/*
 * Reads and writes AgrRequest as a structure with one element: incomeTier at index 0, a plain
 * non-null string. Decoding loops over the element indices and sets bit 0 when the tier arrives.
 * It then passes the string and the mask to AgrRequest's checking constructor. Encoding writes the
 * tier and closes the structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.agr.model

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.GeneratedSerializer

public object AgrRequestSerializer : GeneratedSerializer<AgrRequest> {

  /**
   * The element is not optional. Input without incomeTier leaves flags at 0, and construction
   * throws.
   */
  public override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      PluginGeneratedSerialDescriptor("au.com.valdevan.features.agr.data.model.AgrRequest", this, 1).apply {
        addElement("incomeTier", false)
      }

  /**
   * There is a single entry for index 0, and the string is non-nullable, unlike the strings in
   * AgrIncomeRange.
   */
  public override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(StringSerializer)

  public override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): AgrRequest {
    val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = AgrRequestSerializer.descriptor

    val input: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor)

    var flags: Int = 0
    var flag: Boolean = true

    var field0: String? = null

    while (flag) {
      val index = input.decodeElementIndex(descriptor)
      // Index -1 ends the loop and index 0 reads the string. Any other index throws
      // UnknownFieldException.
      when (index) {
        -1 -> flag = false
        0 -> {
          field0 = input.decodeStringElement(descriptor, 0)
          flags = flags or (1 shl 0)
        }
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }

    // Closes the structure before construction. The mask then decides whether AgrRequest accepts
    // field0.
    input.endStructure(descriptor)
    return AgrRequest(flags, field0)
  }

  public override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: AgrRequest): Unit {
    val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = AgrRequestSerializer.descriptor

    val output: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.incomeTier)
    output.endStructure(descriptor)
  }

}
