/*
 * Converts ActionType to and from a bare string: encoding writes the enum's rawValue, while
 * decoding hands off to the enum's generated serializer and logs then returns Unknown whenever
 * that throws.
 */
package app.hops

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import timber.log.Timber

object ActionTypeSerializer : KSerializer<ActionType> {
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ActionType", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: ActionType) {
    encoder.encodeString(value.rawValue)
  }

  override fun deserialize(decoder: Decoder): ActionType {
    return try {
      // For example, "mobilesso" matches MobileSSO's serial name; any other string throws here and
      // ends in the catch below.
      decoder.decodeSerializableValue(ActionType.serializer())
    } catch (exp: Exception) {
      // Values the enum doesn't know fall back to Unknown
      Timber.e(exp, "Unknown action type.")
      ActionType.Unknown
    }
  }
}
