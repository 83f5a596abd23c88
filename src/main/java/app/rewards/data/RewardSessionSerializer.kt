/*
 * Reads and writes RewardSession as a structure with one required element, data, encoded with
 * RewardSessionDataSerializer. The decode loop gathers data and a mask of seen elements, and the
 * RewardSession constructor throws if bit 1 is missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.rewards.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object RewardSessionSerializer : GeneratedSerializer<RewardSession> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.rewards.data.model.RewardSession", this, 1)
            .apply {
                addElement("data", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RewardSessionDataSerializer
    )

    override fun deserialize(decoder: Decoder): RewardSession = decoder.beginStructure(descriptor).run {
        var data: RewardSessionData? = null
        var passedMask = true
        var index = 0
        while (passedMask) {
            val i = decodeElementIndex(descriptor)
            if (i == -1) {
                passedMask = false
            } else if (i != 0) {
                throw UnknownFieldException(i)
            } else {
                // data uses the non-null serializer, so once bit 1 is set the value is non-null;
                // passing data as the previous value lets a repeated key update it.
                data = decodeSerializableElement(descriptor, 0, RewardSessionDataSerializer, data)
                index = index or 1
            }
        }
        endStructure(descriptor)
        RewardSession(index, data)
    }

    /**
     * Writes data on every call; no element is ever omitted.
     */
    override fun serialize(encoder: Encoder, value: RewardSession) = encoder.beginStructure(descriptor).run {
        encodeSerializableElement(descriptor, 0, RewardSessionDataSerializer, value.data)
        endStructure(descriptor)
    }
}
