/*
 * Reads and writes RewardsResponse as a two-element structure: isEligible as a nullable Boolean
 * and portalUrl as a nullable String, both required. deserialize loops until the decoder signals
 * the end, setting bit 1 for isEligible and bit 2 for portalUrl, and the constructor checks that
 * both bits are set; serialize writes both elements in index order, nulls included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.rewards.data

import kotlinx.serialization.builtins.nullable

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object RewardsResponseSerializer : GeneratedSerializer<RewardsResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.rewards.data.model.RewardsResponse", this, 2)
            .apply {
                addElement("isEligible", false)
                addElement("portalUrl", false)
            }

    /**
     * Listed in element index order, each wrapped as nullable to match the fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer.nullable,
        StringSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): RewardsResponse = decoder.beginStructure(descriptor).run {
        var isEligible: Boolean? = null
        var portalUrl: String? = null
        var passedMask = true
        var index = 0
        while (passedMask) {
            val i = decodeElementIndex(descriptor)
            // Elements may arrive in any order, since the index alone picks the field; input with
            // both keys ends with mask 3, and any other index throws UnknownFieldException.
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
                else -> throw UnknownFieldException(i)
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
        encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, value.isEligible)
        encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.portalUrl)
        endStructure(descriptor)
    }
}
