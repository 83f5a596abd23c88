package app.agr.model

import Te.T_2

@Pe.i_2
public class AgrIncomeRange {

val currentTier: String?

val currentPremium: String?

val tierOptions: List<TierOption>

public companion object {

  // Indexed by element position. Only index 2, the list of TierOption, has its own serializer.
  val serializers: Array<Pe.c_2<*>?> = arrayOf(
      null,
      null,
      Te.d_2(TierOptionSerializer, 0))

}

public override fun toString(): String = "AgrIncomeRange(currentTier=" + currentTier + ", currentPremium=" +
      currentPremium + ", tierOptions=" + tierOptions + ")"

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

public constructor(
  seen0: Int,
currentTier: String?,
currentPremium: String?,
tierOptions: List<TierOption>?
) {
    // All three bits are required, even for the nullable fields. A seen0 of 5 (indices 0 and 2)
    // gives 5 and 7 = 5, so T_2.h is called.
    if (7 != seen0 and 7) {
      T_2.h(seen0, 7, AgrIncomeRangeSerializer.descriptor)
    }
    this.currentTier = currentTier
      this.currentPremium = currentPremium
      this.tierOptions = tierOptions!!
  }
}
