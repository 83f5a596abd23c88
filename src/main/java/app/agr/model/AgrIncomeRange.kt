/*
 * Holds a tier, a premium and a list of tier choices that AgrIncomeRangeSerializer builds. The
 * serializer sets one bit for each element it reads and passes the bits to the secondary
 * constructor. That constructor rejects any missing element and then stores the values. equals and
 * hashCode compare all three fields by value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.agr.model

import kotlinx.serialization.internal.throwMissingFieldException

@kotlinx.serialization.Serializable(with = AgrIncomeRangeSerializer::class)
public class AgrIncomeRange {

val currentTier: String?

val currentPremium: String?

val tierOptions: List<TierOption>

public companion object {

  // Slot 2 holds the list serializer that AgrIncomeRangeSerializer reads with !!. The two null
  // slots stand for the string elements, so the order of this array must match the element
  // indices.
  val serializers: Array<kotlinx.serialization.KSerializer<*>?> = arrayOf(
      null,
      null,
      kotlinx.serialization.internal.ArrayListSerializer(TierOptionSerializer))

}

public override fun toString(): String = "AgrIncomeRange(currentTier=" + currentTier + ", currentPremium=" +
      currentPremium + ", tierOptions=" + tierOptions + ")"

/**
 * Null strings count as 0. With both strings null and an empty list (hash 1), the result is (0 *
 * 31 + 0) * 31 + 1 = 1.
 */
public override fun hashCode(): Int = ((currentTier?.hashCode() ?: 0) * 31 + (currentPremium?.hashCode() ?: 0)) * 31 + tierOptions.hashCode()

public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is AgrIncomeRange) {
      val that = other
      if (this.currentTier != that.currentTier) {
        return false
      }
      if (this.currentPremium != that.currentPremium) {
        return false
      }
      if (this.tierOptions != that.tierOptions) {
        return false
      }
      return true
    }
    return false
  }

/**
 * AgrIncomeRangeSerializer.deserialize calls this with its flags. Bits 0, 1 and 2 stand for
 * currentTier, currentPremium and tierOptions.
 */
public constructor(
  seen0: Int,
currentTier: String?,
currentPremium: String?,
tierOptions: List<TierOption>?
) {
    // All three bits are required, even for the nullable fields. A seen0 of 5 (indices 0 and 2)
    // gives 5 and 7 = 5, so throwMissingFieldException is called.
    if (7 != seen0 and 7) {
      throwMissingFieldException(seen0, 7, AgrIncomeRangeSerializer.descriptor)
    }
    this.currentTier = currentTier
      this.currentPremium = currentPremium
      this.tierOptions = tierOptions!!
  }
}
