/*
 * Holds the one required data element of a reward session, built by RewardSessionSerializer from a
 * bit mask of the elements it decoded. Equality, hash and text form depend on data alone.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.rewards.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = RewardSessionSerializer::class)
class RewardSession(seenFields: Int, data: RewardSessionData?) {
    @JvmField
    val data: RewardSessionData

    init {
        // Bit 1 marks data as decoded; without it the missing-field exception is thrown before
        // data!! can run.
        if (1 != (seenFields and 1)) {
            throwMissingFieldException(seenFields, 1, RewardSessionSerializer.descriptor)
        }
        this.data = data!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RewardSession) {
            return false
        }
        if (data != other.data) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "RewardSession(data=" + data + ")"

    companion object
}
