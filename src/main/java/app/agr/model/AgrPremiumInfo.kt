/*
 * Holds a tier, an info text and a list of title and value rows that AgrPremiumInfoSerializer
 * decodes. The serializer records the elements it saw as bits and passes them to the secondary
 * constructor. That constructor throws unless all three bits are set and then stores the values.
 * equals and hashCode use all three fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.agr.model

import kotlinx.serialization.internal.throwMissingFieldException

@kotlinx.serialization.Serializable(with = AgrPremiumInfoSerializer::class)
public class AgrPremiumInfo {

val tier: String?

val infoText: String?

val updatedPremiumDetails: List<TitleValue>

public companion object {

  // Slot 2 is the TitleValue list serializer that AgrPremiumInfoSerializer reads with !!. The null
  // slots for the two strings keep the array aligned with the element indices.
  val serializers: Array<kotlinx.serialization.KSerializer<*>?> = arrayOf(
      null,
      null,
      kotlinx.serialization.internal.ArrayListSerializer(TitleValueSerializer))

}

public override fun toString(): String = "AgrPremiumInfo(tier=" + tier + ", infoText=" + infoText +
      ", updatedPremiumDetails=" + updatedPremiumDetails + ")"

/**
 * Example: tier null, an infoText with hash h and an empty list give (0 * 31 + h) * 31 + 1.
 */
public override fun hashCode(): Int = ((tier?.hashCode() ?: 0) * 31 + (infoText?.hashCode() ?: 0)) * 31 + updatedPremiumDetails.hashCode()

public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is AgrPremiumInfo) {
      val that = other
      if (this.tier != that.tier) {
        return false
      }
      if (this.infoText != that.infoText) {
        return false
      }
      if (this.updatedPremiumDetails != that.updatedPremiumDetails) {
        return false
      }
      return true
    }
    return false
  }

public constructor(
  seen0: Int,
tier: String?,
infoText: String?,
updatedPremiumDetails: List<TitleValue>?
) {
    // Mask 7 requires all three elements, including the nullable tier and infoText. A seen0 of 3
    // gives 3 and 7 = 3, so throwMissingFieldException is called.
    if (7 != seen0 and 7) {
      throwMissingFieldException(seen0, 7, AgrPremiumInfoSerializer.descriptor)
    }
    this.tier = tier
      this.infoText = infoText
      // The mask check above must pass before this runs, and it passes only once the list element
      // has been decoded.
      this.updatedPremiumDetails = updatedPremiumDetails!!
  }
}
