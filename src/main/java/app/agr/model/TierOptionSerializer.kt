package app.agr.model

import Te.V
import Te.h0_2
import Te.z_2

public object TierOptionSerializer : z_2<TierOption> {

  /**
   * tier is index 0 and displayTitle is index 1, matching the bits set while reading.
   */
  public override val descriptor: Re.g_2 =
      V("au.com.valdevan.features.agr.data.model.AgrIncomeRange.TierOption", this, 2).apply {
        m("tier", false)
        m("displayTitle", false)
      }

  public override fun childSerializers(): Array<Pe.c_2<*>> = arrayOf(
        h0_2,
        h0_2)

  public override fun deserialize(decoder: Se.c_2): TierOption {
    val descriptor: Re.g_2 = TierOptionSerializer.descriptor

    val input: Se.a_2 = decoder.c(descriptor)

    var flags: Int = 0
    var flag: Boolean = true

    var field0: String? = null
    var field1: String? = null

    // Flags is 3 when both fields are read, and 1 or 2 when one is absent. Unknown indices throw.
    while (flag) {
      val index = input.r(descriptor)
      when (index) {
        -1 -> flag = false
        0 -> {
          field0 = input.l(descriptor, 0)
          flags = flags or (1 shl 0)
        }
        1 -> {
          field1 = input.l(descriptor, 1)
          flags = flags or (1 shl 1)
        }
        else -> throw Pe.k(index)
      }
    }

    input.b(descriptor)
    return TierOption(flags, field0, field1)
  }

  public override fun serialize(encoder: Se.d_2, value: TierOption): Unit {
    val descriptor: Re.g_2 = TierOptionSerializer.descriptor

    val output: Se.b_2 = encoder.c(descriptor)
    val elementOutput = output as Ve.z_2
    // Fields are written by index, in descriptor order.
    elementOutput.z(descriptor, 0, value.tier)
    elementOutput.z(descriptor, 1, value.displayTitle)
    output.b(descriptor)
  }

}
