/*
 * Converts AgrIncomeRange to and from any kotlinx.serialization format as a structure of three
 * elements. The descriptor fixes the element names at indices 0 to 2, and childSerializers,
 * deserialize and serialize all use those same indices. The list element's serializer comes from
 * AgrIncomeRange.serializers[2]. Decoding gathers the values and a presence bit mask, and
 * AgrIncomeRange's secondary constructor then checks that every element was present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.agr.model

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.nullable

public object AgrIncomeRangeSerializer : GeneratedSerializer<AgrIncomeRange> {

  /**
   * Each element is added with false, so none is optional. Input without currentTier fails even
   * though its value may be null.
   */
  public override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      PluginGeneratedSerialDescriptor("au.com.valdevan.features.agr.data.model.AgrIncomeRange", this, 3).apply {
        addElement("currentTier", false)
        addElement("currentPremium", false)
        addElement("tierOptions", false)
      }

  /**
   * This array must follow descriptor order. Both strings are wrapped as nullable so that an
   * explicit null decodes.
   */
  public override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        AgrIncomeRange.serializers[2]!!)

  public override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): AgrIncomeRange {
    val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = AgrIncomeRangeSerializer.descriptor

    val input: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor)

    // flags gathers one bit for each decoded index. For example, input with only currentTier and
    // tierOptions gives 1 or 4 = 5, and the constructor rejects it.
    var flags: Int = 0
    var flag: Boolean = true

    var field0: String? = null
    var field1: String? = null
    var field2: List<TierOption>? = null

    // Elements may arrive in any order. The loop ends when decodeElementIndex returns -1, and any
    // other unknown index throws UnknownFieldException. A repeated element is decoded again with
    // the earlier value passed in, and its bit is simply set again.
    while (flag) {
      val index = input.decodeElementIndex(descriptor)
      when (index) {
        -1 -> flag = false
        0 -> {
          field0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, field0) as String?
          flags = flags or (1 shl 0)
        }
        1 -> {
          field1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, field1) as String?
          flags = flags or (1 shl 1)
        }
        2 -> {
          field2 = input.decodeSerializableElement(descriptor, 2, AgrIncomeRange.serializers[2]!!, field2) as List<TierOption>?
          flags = flags or (1 shl 2)
        }
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }

    // The structure is closed only after the done marker. The values and flags then go to the
    // constructor, which throws if any of bits 0 to 2 is missing.
    input.endStructure(descriptor)
    return AgrIncomeRange(flags, field0, field1, field2)
  }

  public override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: AgrIncomeRange): Unit {
    val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = AgrIncomeRangeSerializer.descriptor

    val output: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
    // Writes the elements in index order 0, 1, 2. Null strings are written as nullable elements,
    // and the list serializer is cast to its exact type for encodeSerializableElement.
    output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.currentTier)
    output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.currentPremium)
    output.encodeSerializableElement(descriptor, 2, AgrIncomeRange.serializers[2] as kotlinx.serialization.KSerializer<List<TierOption>>, value.tierOptions)
    output.endStructure(descriptor)
  }

}
