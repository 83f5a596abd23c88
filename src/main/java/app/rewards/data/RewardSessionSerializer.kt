package app.rewards.data

import app.serialization.KSerializer
import app.serialization.MissingFieldException
import app.ui.dispatch.SerialDescriptor
import app.serialization.internal.GeneratedSerializer
import app.serialization.internal.PluginGeneratedSerialDescriptor
import app.serialization.json.ElementEncoder

import serialization.Decoder
import serialization.Encoder

internal object RewardSessionSerializer : GeneratedSerializer<RewardSession> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.rewards.data.model.RewardSession", this, 1)
            .apply {
                addElement("data", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RewardSessionDataSerializer
    )

    /**
     * Reads element indices until -1 marks the end. Any index other than 0 raises
     * MissingFieldException. Bit 1 in index records that "data" was read.
     */
    override fun deserialize(decoder: Decoder): RewardSession = decoder.beginStructure(descriptor).run {
        var data: RewardSessionData? = null
        var passedMask = true
        var index = 0
        while (passedMask) {
            val i = decodeElementIndex(descriptor)
            if (i == -1) {
                passedMask = false
            } else if (i != 0) {
                throw MissingFieldException(i)
            } else {
                data = decodeSerializableElement(descriptor, 0, RewardSessionDataSerializer, data)
                index = index or 1
            }
        }
        endStructure(descriptor)
        // If "data" never appeared, this constructor throws missing-field.
        RewardSession(index, data)
    }

    override fun serialize(encoder: Encoder, value: RewardSession) = encoder.beginStructure(descriptor).run {
        (this as ElementEncoder).encodeSerializableElement(descriptor, 0, RewardSessionDataSerializer, value.data)
        endStructure(descriptor)
    }
}
