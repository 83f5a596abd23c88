package app.agr.model

import Te.V
import Te.h0_2
import Te.z_2

public object AgrRequestSerializer : z_2<AgrRequest> {

  /**
   * A single element, incomeTier, at index 0.
   */
  public override val descriptor: Re.g_2 =
      V("au.com.valdevan.features.agr.data.model.AgrRequest", this, 1).apply {
        m("incomeTier", false)
      }

  public override fun childSerializers(): Array<Pe.c_2<*>> = arrayOf(h0_2)

  public override fun deserialize(decoder: Se.c_2): AgrRequest {
    val descriptor: Re.g_2 = AgrRequestSerializer.descriptor

    val input: Se.a_2 = decoder.c(descriptor)

    var flags: Int = 0
    var flag: Boolean = true

    var field0: String? = null

    // Reading the field sets bit 0, giving flags 1. -1 ends the loop, and any other index throws.
    while (flag) {
      val index = input.r(descriptor)
      when (index) {
        -1 -> flag = false
        0 -> {
          field0 = input.l(descriptor, 0)
          flags = flags or (1 shl 0)
        }
        else -> throw Pe.k(index)
      }
    }

    input.b(descriptor)
    return AgrRequest(flags, field0)
  }

  public override fun serialize(encoder: Se.d_2, value: AgrRequest): Unit {
    val descriptor: Re.g_2 = AgrRequestSerializer.descriptor

    val output: Se.b_2 = encoder.c(descriptor)
    (output as Ve.z_2).z(descriptor, 0, value.incomeTier)
    output.b(descriptor)
  }

}
