package app.agr.model

import Te.V
import Te.h0_2
import Te.z_2
import app.ui2.NullableSerializers

public object AgrPremiumInfoSerializer : z_2<AgrPremiumInfo> {

  /**
   * The 3 passed to V matches the three elements below. Their order fixes indices 0 to 2 for both
   * read and write.
   */
  public override val descriptor: Re.g_2 =
      V("au.com.valdevan.features.agr.data.model.AgrPremiumInfo", this, 3).apply {
        m("tier", false)
        m("infoText", false)
        m("updatedPremiumDetails", false)
      }

  public override fun childSerializers(): Array<Pe.c_2<*>> = arrayOf(
        NullableSerializers.nullable(h0_2),
        NullableSerializers.nullable(h0_2),
        AgrPremiumInfo.serializers[2]!!)

  public override fun deserialize(decoder: Se.c_2): AgrPremiumInfo {
    val descriptor: Re.g_2 = AgrPremiumInfoSerializer.descriptor

    val input: Se.a_2 = decoder.c(descriptor)

    var flags: Int = 0
    var flag: Boolean = true

    var field0: String? = null
    var field1: String? = null
    var field2: List<TitleValue>? = null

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
          field2 = input.n(descriptor, 2, AgrPremiumInfo.serializers[2]!!, field2) as List<TitleValue>?
          flags = flags or (1 shl 2)
        }
        else -> throw Pe.k(index)
      }
    }

    input.b(descriptor)
    return AgrPremiumInfo(flags, field0, field1, field2)
  }

  public override fun serialize(encoder: Se.d_2, value: AgrPremiumInfo): Unit {
    val descriptor: Re.g_2 = AgrPremiumInfoSerializer.descriptor

    val output: Se.b_2 = encoder.c(descriptor)
    output.q(descriptor, 0, h0_2, value.tier)
    output.q(descriptor, 1, h0_2, value.infoText)
    (output as Ve.z_2).y(descriptor, 2, AgrPremiumInfo.serializers[2] as Pe.c_2<List<TitleValue>>, value.updatedPremiumDetails)
    output.b(descriptor)
  }

}
