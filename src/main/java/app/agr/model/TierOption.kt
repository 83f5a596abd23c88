package app.agr.model

import Te.T_2

@Pe.i_2
public class TierOption {

val tier: String

val displayTitle: String

public companion object

public override fun toString(): String = "TierOption(tier=" + tier + ", displayTitle=" +
      displayTitle + ")"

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
    // Bits 0 and 1 are both required. A seen0 of 2 gives 2 and 3 = 2, so T_2.h is called.
    if (3 != seen0 and 3) {
      T_2.h(seen0, 3, TierOptionSerializer.descriptor)
    }
    // !! throws NullPointerException if either value is still null.
    this.tier = tier!!
    this.displayTitle = displayTitle!!
  }
}
