/*
 * Holds reward eligibility and a portal URL as decoded by RewardsResponseSerializer. Both keys are
 * required in the input, though either value may be null; equality and hash compare both fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.rewards.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = RewardsResponseSerializer::class)
class RewardsResponse(
    seenFields: Int,
    isEligible: Boolean?,
    portalUrl: String?,
) {
    @JvmField
    val isEligible: Boolean?

    @JvmField
    val portalUrl: String?

    init {
        // Mask 3 needs bits 1 and 2, e.g. with only isEligible read seenFields is 1, 1 and 3 gives
        // 1, and the exception reports the missing element.
        if (3 != (seenFields and 3)) {
            throwMissingFieldException(seenFields, 3, RewardsResponseSerializer.descriptor)
        }
        this.isEligible = isEligible
        this.portalUrl = portalUrl
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RewardsResponse) {
            return false
        }
        if (isEligible != other.isEligible) {
            return false
        }
        if (portalUrl != other.portalUrl) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines as 31 times the isEligible hash plus the portalUrl hash, with 0 standing for
        // each null.
        val result = (isEligible?.hashCode() ?: 0) * 31
        return result + (portalUrl?.hashCode() ?: 0)
    }

    override fun toString(): String = "RewardsResponse(isEligible=" + isEligible + ", portalUrl=" + portalUrl + ")"

    companion object
}
