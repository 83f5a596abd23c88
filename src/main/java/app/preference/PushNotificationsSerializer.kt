/*
 * Converts PushNotifications to and from a structure with one required nullable Boolean element,
 * marketing. deserialize reads elements until the decoder's end marker, sets seen when marketing
 * appears, and leaves the missing-field check to PushNotifications' secondary constructor.
 * serialize always writes the element, null included. AllPreferencesSerializer uses this
 * serializer for its single element.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.preference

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

object PushNotificationsSerializer : GeneratedSerializer<PushNotifications> {
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): PushNotifications {
        var desc: SerialDescriptor = this.descriptor
        var input: CompositeDecoder = decoder.beginStructure(desc)
        var reading: Boolean = true
        var seen: Int = 0
        // This starts as null, but a null is returned only when the input held an explicit null,
        // because an absent element fails in the constructor.
        var marketing: Boolean? = null
        while (reading) {
            var index: Int = input.decodeElementIndex(desc)
            when (index) {
                -1 -> reading = false
                0 -> {
                    marketing = input.decodeNullableSerializableElement(desc, 0, Boolean.serializer(), marketing)
                    // seen is assigned rather than OR-ed because 1 is the only field bit; a
                    // repeated element leaves it at 1.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        return PushNotifications(seen, marketing)
    }

    override fun serialize(encoder: Encoder, value: PushNotifications) {
        var desc: SerialDescriptor = this.descriptor
        var output: CompositeEncoder = encoder.beginStructure(desc)
        // A null is written as an explicit null, so it decodes back as present and passes the
        // required check.
        output.encodeNullableSerializableElement(desc, 0, Boolean.serializer(), value.marketing)
        output.endStructure(desc)
    }

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor("au.com.valdevan.core.data.model.preference.PushNotifications", this, 1)
        // false makes marketing required even though its value may be null.
        serialDescriptor.addElement("marketing", false)
        descriptor = serialDescriptor
    }
}
