/*
 * Reads and writes RewardSessionData as a structure with one required element, rewardsResponse,
 * whose value may be null. deserialize loops over the element indexes the decoder reports,
 * collects the value and a seen-bit mask, and hands both to the constructor, which enforces
 * presence; serialize always writes the element, null included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.rewards.data

import kotlinx.serialization.builtins.nullable

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object RewardSessionDataSerializer : GeneratedSerializer<RewardSessionData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.rewards.data.model.RewardSession.Data", this, 1)
            .apply {
                addElement("rewardsResponse", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RewardsResponseSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): RewardSessionData = decoder.beginStructure(descriptor).run {
        var rewardsResponse: RewardsResponse? = null
        var passedMask = true
        var index = 0
        while (passedMask) {
            // decodeElementIndex returns -1 at the end of the structure; any index other than 0
            // throws UnknownFieldException, unless the decoder skips unknown keys itself.
            val i = decodeElementIndex(descriptor)
            if (i == -1) {
                passedMask = false
            } else if (i != 0) {
                throw UnknownFieldException(i)
            } else {
                rewardsResponse = decodeNullableSerializableElement(descriptor, 0, RewardsResponseSerializer, rewardsResponse)
                // Sets bit 1 even when the decoded value is null, so an explicit null still counts
                // as present.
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
        encodeNullableSerializableElement(descriptor, 0, RewardsResponseSerializer, value.rewardsResponse)
        endStructure(descriptor)
    }
}
