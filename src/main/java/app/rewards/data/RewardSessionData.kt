/*
 * Wraps an optional RewardsResponse, built by RewardSessionDataSerializer with a mask of the
 * elements it read. The key must be present in the input, but its value may be null, so an
 * explicit null passes while an absent key fails the check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.rewards.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = RewardSessionDataSerializer::class)
class RewardSessionData(seenFields: Int, rewardsResponse: RewardsResponse?) {
    @JvmField
    val rewardsResponse: RewardsResponse?

    init {
        if (1 != (seenFields and 1)) {
            throwMissingFieldException(seenFields, 1, RewardSessionDataSerializer.descriptor)
        }
        this.rewardsResponse = rewardsResponse
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RewardSessionData) {
            return false
        }
        if (rewardsResponse != other.rewardsResponse) {
            return false
        }
        return true
    }

    /**
     * A null response hashes to 0.
     */
    override fun hashCode(): Int = rewardsResponse?.hashCode() ?: 0

    override fun toString(): String = "Data(rewardsResponse=" + rewardsResponse + ")"

    companion object
}
