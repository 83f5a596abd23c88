/*
 * Converts AllPreferences to and from any kotlinx.serialization format as a structure with one
 * required element, pushNotifications, whose content is handled by PushNotificationsSerializer.
 * The descriptor built in init fixes that element's name, its index of 0 and its required status.
 * deserialize reads elements by index until the decoder reports the end, then rejects input in
 * which the element never appeared.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.preference

import au.com.valdevan.core.data.model.preference.AllPreferences
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object AllPreferencesSerializer : GeneratedSerializer<AllPreferences> {
    override val descriptor: SerialDescriptor

    /**
     * Element serializers are listed in index order, matching the single addElement call in init.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(PushNotificationsSerializer)
    }

    override fun deserialize(decoder: Decoder): AllPreferences {
        var desc: SerialDescriptor = this.descriptor
        var input: CompositeDecoder = decoder.beginStructure(desc)
        var reading: Boolean = true
        var seen: Int = 0
        var pushNotifications: PushNotifications? = null
        while (reading) {
            // The decoder returns an element index, or -1 once the structure has no more elements;
            // any other index is rejected below.
            var index: Int = input.decodeElementIndex(desc)
            when (index) {
                -1 -> reading = false
                0 -> {
                    pushNotifications = input.decodeSerializableElement(desc, 0, PushNotificationsSerializer, pushNotifications)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // seen is 1 only if pushNotifications was read; without it the decode fails.
        if (seen != 1) throwMissingFieldException(seen, 1, desc)
        // pushNotifications is non-null here because the element's decoder returns a non-null
        // value and the check above throws if that decode never ran.
        return AllPreferences(pushNotifications!!)
    }

    override fun serialize(encoder: Encoder, value: AllPreferences) {
        var desc: SerialDescriptor = this.descriptor
        var output: CompositeEncoder = encoder.beginStructure(desc)
        // This element is always written because it is required.
        output.encodeSerializableElement(desc, 0, PushNotificationsSerializer, value.pushNotifications)
        output.endStructure(desc)
    }

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor("au.com.valdevan.core.data.model.preference.AllPreferences", this, 1)
        serialDescriptor.addElement("pushNotifications", false)
        descriptor = serialDescriptor
    }
}
