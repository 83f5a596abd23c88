package app.agr.model

import Te.V
import Te.h0_2
import Te.z_2
import app.ui2.NullableSerializers

public object AgrIncomeRangeSerializer : z_2<AgrIncomeRange> {

  /**
   * The 3 passed to V matches the three elements below. Their order fixes indices 0, 1 and 2 for
   * both deserialize and serialize.
   */
  public override val descriptor: Re.g_2 =
      V("au.com.valdevan.features.agr.data.model.AgrIncomeRange", this, 3).apply {
        m("currentTier", false)
        m("currentPremium", false)
        m("tierOptions", false)
      }

  public override fun childSerializers(): Array<Pe.c_2<*>> = arrayOf(
        NullableSerializers.nullable(h0_2),
        NullableSerializers.nullable(h0_2),
        AgrIncomeRange.serializers[2]!!)

  public override fun deserialize(decoder: Se.c_2): AgrIncomeRange {
    val descriptor: Re.g_2 = AgrIncomeRangeSerializer.descriptor

    val input: Se.a_2 = decoder.c(descriptor)

    var flags: Int = 0
    var flag: Boolean = true

    var field0: String? = null
    var field1: String? = null
    var field2: List<TierOption>? = null

    // Each index read sets its own bit, so reading all three gives flags 7. -1 ends the loop, and
    // any other index throws.
    while (flag) {
      val index = input.r(descriptor)
      when (index) {
        -1 -> flag = false
        0 -> {
          field0 = input.o(descriptor, 0, h0_2, field0) as String?
          flags = flags or (1 shl 0)
        }
        1 -> {
          field1 = input.o(descriptor, 1, h0_2, field1) as String?
          flags = flags or (1 shl 1)
        }
        2 -> {
          // Index 2 uses serializers[2], and the !! relies on that entry being non-null.
          field2 = input.n(descriptor, 2, AgrIncomeRange.serializers[2]!!, field2) as List<TierOption>?
          flags = flags or (1 shl 2)
        }
        else -> throw Pe.k(index)
      }
    }

    input.b(descriptor)
    return AgrIncomeRange(flags, field0, field1, field2)
  }

  public override fun serialize(encoder: Se.d_2, value: AgrIncomeRange): Unit {
    val descriptor: Re.g_2 = AgrIncomeRangeSerializer.descriptor

    val output: Se.b_2 = encoder.c(descriptor)
    output.q(descriptor, 0, h0_2, value.currentTier)
    output.q(descriptor, 1, h0_2, value.currentPremium)
    (output as Ve.z_2).y(descriptor, 2, AgrIncomeRange.serializers[2] as Pe.c_2<List<TierOption>>, value.tierOptions)
    output.b(descriptor)
  }

}
