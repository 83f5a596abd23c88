package app.agr.model

import Te.V
import Te.h0_2
import Te.z_2

public object TitleValueSerializer : z_2<TitleValue> {

  /**
   * title is index 0 and value is index 1. The loop below sets the bit with the same number.
   */
  public override val descriptor: Re.g_2 =
      V("au.com.valdevan.features.agr.data.model.AgrPremiumInfo.TitleValue", this, 2).apply {
        m("title", false)
        m("value", false)
      }

  public override fun childSerializers(): Array<Pe.c_2<*>> = arrayOf(
        h0_2,
        h0_2)

  public override fun deserialize(decoder: Se.c_2): TitleValue {
    val descriptor: Re.g_2 = TitleValueSerializer.descriptor

    val input: Se.a_2 = decoder.c(descriptor)

    var flags: Int = 0
    var flag: Boolean = true

    var field0: String? = null
    var field1: String? = null

    // Reading both fields gives flags 3. An absent field leaves its bit clear, and unknown indices
    // throw.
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
    return TitleValue(flags, field0, field1)
  }

  public override fun serialize(encoder: Se.d_2, value: TitleValue): Unit {
    val descriptor: Re.g_2 = TitleValueSerializer.descriptor

    val output: Se.b_2 = encoder.c(descriptor)
    val elementOutput = output as Ve.z_2
    // Written in descriptor index order.
    elementOutput.z(descriptor, 0, value.title)
    elementOutput.z(descriptor, 1, value.value)
    output.b(descriptor)
  }

}
