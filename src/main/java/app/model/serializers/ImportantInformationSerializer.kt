package app.model.serializers

import Te.T_2
import Te.V
import Te.z_2
import au.com.valdevan.domain.model.Action

object ImportantInformationSerializer : z_2<ImportantInformation> {
    override val descriptor: Re.g_2 = V(
        "au.com.valdevan.core.data.model.ImportantInformation",
        ImportantInformationSerializer,
        1
    ).apply {
        // false marks the element as required. The count 1 above must equal the number of elements
        // added here.
        m("fields", false)
    }

    override fun childSerializers(): Array<Pe.c_2<*>> =
        arrayOf(ImportantInformation.serializers[0])

    override fun deserialize(decoder: Se.c_2): ImportantInformation {
        val descriptor = descriptor
        val composite = decoder.c(descriptor)
        val serializers: Array<Pe.c_2<*>> = ImportantInformation.serializers
        var tmp0: List<Action>? = null
        var done0 = false
        var bitMask0 = 0
        do {
            // -1 ends the object, and any index other than the one declared element throws.
            val index = composite.r(descriptor)
            when (index) {
                -1 -> done0 = true
                0 -> {
                    tmp0 = composite.n(
                        descriptor, 0, serializers[0], tmp0
                    ) as List<Action>?
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                else -> throw Pe.k(index)
            }
        } while (!done0)
        // The structure is ended before the required check. A mask of 1 means fields was read.
        composite.b(descriptor)
        // every field is required
        if (1 != (bitMask0 and 1)) {
            T_2.h(bitMask0, 1, descriptor)
        }
        return ImportantInformation(
            fields = tmp0!!
        )
    }

    /**
     * Writes the single element, then ends the structure.
     */
    override fun serialize(encoder: Se.d_2, value: ImportantInformation) {
        val descriptor = descriptor
        val composite = encoder.c(descriptor)
        val serializers: Array<Pe.c_2<*>> = ImportantInformation.serializers
        (composite as Ve.z_2).y(
            descriptor, 0, serializers[0], value.fields
        )
        composite.b(descriptor)
    }
}
