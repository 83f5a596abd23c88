/*
 * Pairs a tier string with a display title, and both are required and non-null.
 * TierOptionSerializer builds it through the seen-mask constructor, and AgrIncomeRange holds a
 * list of these. equals and hashCode cover both strings, so comparing AgrIncomeRange lists
 * compares each option by value.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.agr.model

import kotlinx.serialization.internal.throwMissingFieldException

@kotlinx.serialization.Serializable(with = TierOptionSerializer::class)
public class TierOption {

val tier: String

val displayTitle: String

public companion object

public override fun toString(): String = "TierOption(tier=" + tier + ", displayTitle=" +
      displayTitle + ")"

/**
 * Example: hashes 2 and 5 give 2 * 31 + 5 = 67. Large values wrap around in Int arithmetic.
 */
public override fun hashCode(): Int = tier.hashCode() * 31 + displayTitle.hashCode()

public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is TierOption) {
      val that = other
      if (this.tier != that.tier) {
        return false
      }
      if (this.displayTitle != that.displayTitle) {
        return false
      }
      return true
    }
    return false
  }

public constructor(
  seen0: Int,
tier: String?,
displayTitle: String?
) {
    // Bits 0 and 1 are both required. A seen0 of 2 gives 2 and 3 = 2, so throwMissingFieldException is called.
    if (3 != seen0 and 3) {
      throwMissingFieldException(seen0, 3, TierOptionSerializer.descriptor)
    }
    this.tier = tier!!
    this.displayTitle = displayTitle!!
  }
}
