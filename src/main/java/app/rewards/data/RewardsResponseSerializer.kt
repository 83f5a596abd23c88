package app.rewards.data

import app.ui2.NullableSerializers

import app.serialization.KSerializer
import app.serialization.MissingFieldException
import app.ui.dispatch.SerialDescriptor
import app.serialization.internal.BooleanSerializer
import app.serialization.internal.GeneratedSerializer
import app.serialization.internal.PluginGeneratedSerialDescriptor
import app.serialization.internal.StringSerializer

import serialization.Decoder
import serialization.Encoder

internal object RewardsResponseSerializer : GeneratedSerializer<RewardsResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.rewards.data.model.RewardsResponse", this, 2)
            .apply {
                addElement("isEligible", false)
                addElement("portalUrl", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        NullableSerializers.nullable(BooleanSerializer),
        NullableSerializers.nullable(StringSerializer),
    )

    /**
     * Bit 1 records isEligible and bit 2 records portalUrl. Both are nullable but required: with
     * only isEligible present, index is 1, not 3, and the constructor throws. Unknown indices
     * raise MissingFieldException.
     */
    override fun deserialize(decoder: Decoder): RewardsResponse = decoder.beginStructure(descriptor).run {
        var isEligible: Boolean? = null
        var portalUrl: String? = null
        var passedMask = true
        var index = 0
        while (passedMask) {
            val i = decodeElementIndex(descriptor)
            when (i) {
                -1 -> {
                    passedMask = false
                }
                0 -> {
                    isEligible = decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, isEligible)
                    index = index or 1
                }
                1 -> {
                    portalUrl = decodeNullableSerializableElement(descriptor, 1, StringSerializer, portalUrl)
                    index = index or 2
                }
                else -> throw MissingFieldException(i)
            }
        }
        endStructure(descriptor)
        RewardsResponse(
            index,
            isEligible,
            portalUrl,
        )
    }

    override fun serialize(encoder: Encoder, value: RewardsResponse) = encoder.beginStructure(descriptor).run {
        // Both fields are always written, even when null, so decoding sets both bits.
        encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, value.isEligible)
        encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.portalUrl)
        endStructure(descriptor)
    }
}
