/*
 * Converts AppStoreActionData to and from any kotlinx.serialization format as a structure with one
 * optional, nullable string element, googlePlayPackage, at index 0. The descriptor and
 * childSerializers both describe that one element, and deserialize and serialize refer to it by
 * the same index, so all three must change together. Reading falls back to the default constructor
 * when the element is absent. Writing skips the element when it is null, unless the format asks
 * for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.navigation4

import au.com.valdevan.features.main.NavigationHandler.AppStoreActionData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object AppStoreActionDataSerializer : GeneratedSerializer<AppStoreActionData> {
  /**
   * The serial name is the class's full name, and 1 is the element count; isOptional lets input
   * leave the field out.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("au.com.valdevan.features.main.NavigationHandler.AppStoreActionData",
      this, 1).apply {
    addElement("googlePlayPackage", isOptional = true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer().nullable,
  )

  override fun deserialize(decoder: Decoder): AppStoreActionData {
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    var flag = true
    // Bitmask of the elements actually read: bit 1 is set once googlePlayPackage is decoded, even
    // when the decoded value is null.
    var index = 0
    var googlePlayPackage: String? = null

    while (flag) {
      // -1 means the input has no more elements; any index other than 0 is unknown and fails the
      // whole read.
      when (val decodeIndex = composite.decodeElementIndex(descriptor)) {
        -1 -> flag = false
        0 -> {
          googlePlayPackage = composite.decodeNullableSerializableElement(descriptor, decodeIndex, String.serializer(),
              googlePlayPackage)
          index = index or 1
        }
        else -> throw UnknownFieldException(decodeIndex)
      }
    }

    // Called only after the loop has consumed every element, so the decoder can check and close
    // the structure.
    composite.endStructure(descriptor)
    // A field that was not read keeps the class's default value
    return if ((index and 1) == 0) {
      AppStoreActionData()
    } else {
      AppStoreActionData(
          googlePlayPackage = googlePlayPackage,
      )
    }
  }

  override fun serialize(encoder: Encoder, `value`: AppStoreActionData) {
    val composite: CompositeEncoder = encoder.beginStructure(descriptor)
    // The optional element is written only when it differs from its default, null.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.googlePlayPackage != null)
      composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.googlePlayPackage)
    composite.endStructure(descriptor)
  }
}
