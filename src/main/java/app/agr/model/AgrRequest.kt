/*
 * Wraps a single required income tier string. The public constructor builds it directly, while
 * AgrRequestSerializer uses the secondary constructor, which checks the seen mask first. Equality
 * and the hash depend only on incomeTier.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.agr.model

import kotlinx.serialization.internal.throwMissingFieldException

@kotlinx.serialization.Serializable(with = AgrRequestSerializer::class)
public class AgrRequest {

val incomeTier: String

public constructor(
  incomeTier: String
) {
    this.incomeTier = incomeTier
  }

public companion object

public override fun toString(): String = "AgrRequest(incomeTier=" + incomeTier + ")"

/**
 * Consistent with equals, which compares only incomeTier, so equal requests hash alike.
 */
public override fun hashCode(): Int = incomeTier.hashCode()

public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is AgrRequest) {
      if (this.incomeTier != other.incomeTier) {
        return false
      }
      return true
    }
    return false
  }

public constructor(
  seen0: Int,
incomeTier: String?
) {
    // Bit 0 must be set. A seen0 of 0 gives 0, so throwMissingFieldException is called before the !! below.
    if (1 != seen0 and 1) {
      throwMissingFieldException(seen0, 1, AgrRequestSerializer.descriptor)
    }
    this.incomeTier = incomeTier!!
  }
}
