package app.rewards.data

import app.ui2.NullableSerializers

import app.serialization.KSerializer
import app.serialization.MissingFieldException
import app.ui.dispatch.SerialDescriptor
import app.serialization.internal.GeneratedSerializer
import app.serialization.internal.PluginGeneratedSerialDescriptor

import serialization.Decoder
import serialization.Encoder

internal object RewardSessionDataSerializer : GeneratedSerializer<RewardSessionData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.rewards.data.model.RewardSession.Data", this, 1)
            .apply {
                addElement("rewardsResponse", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        NullableSerializers.nullable(RewardsResponseSerializer)
    )

    /**
     * rewardsResponse is nullable but required: an explicit null decodes, but an absent key leaves
     * bit 1 unset, and the constructor then throws. Indices other than 0 raise
     * MissingFieldException.
     */
    override fun deserialize(decoder: Decoder): RewardSessionData = decoder.beginStructure(descriptor).run {
        var rewardsResponse: RewardsResponse? = null
        var passedMask = true
        var index = 0
        while (passedMask) {
            val i = decodeElementIndex(descriptor)
            if (i == -1) {
                passedMask = false
            } else if (i != 0) {
                throw MissingFieldException(i)
            } else {
                rewardsResponse = decodeNullableSerializableElement(descriptor, 0, RewardsResponseSerializer, rewardsResponse)
                index = index or 1
            }
        }
        endStructure(descriptor)
        RewardSessionData(
            index,
            rewardsResponse,
        )
    }

    override fun serialize(encoder: Encoder, value: RewardSessionData) = encoder.beginStructure(descriptor).run {
        // Always written, even when null, so the output decodes back here.
        encodeNullableSerializableElement(descriptor, 0, RewardsResponseSerializer, value.rewardsResponse)
        endStructure(descriptor)
    }
}
