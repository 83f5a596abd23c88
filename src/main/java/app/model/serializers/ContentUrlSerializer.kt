package app.model.serializers

import Te.T_2
import Te.V
import Te.z_2

object ContentUrlSerializer : z_2<ContentUrl> {
    override val descriptor: Re.g_2 = V(
        "au.com.valdevan.core.data.model.ContentUrl",
        ContentUrlSerializer,
        1
    ).apply {
        // false marks data as required; the count 1 above must match the elements added.
        m("data", false)
    }

    override fun childSerializers(): Array<Pe.c_2<*>> =
        arrayOf(ContentUrlDataSerializer)

    override fun deserialize(decoder: Se.c_2): ContentUrl {
        val descriptor = descriptor
        val composite = decoder.c(descriptor)
        var tmp0: ContentUrlData? = null
        var done0 = false
        var bitMask0 = 0
        do {
            // -1 ends the object, and any index other than 0 throws.
            val index = composite.r(descriptor)
            when (index) {
                -1 -> done0 = true
                0 -> {
                    tmp0 = composite.n(
                        descriptor, 0, ContentUrlDataSerializer, tmp0
                    ) as ContentUrlData?
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                else -> throw Pe.k(index)
            }
        } while (!done0)
        // The structure is ended before the required check. Bit 0 set means data was read.
        composite.b(descriptor)
        // every field is required
        if (1 != (bitMask0 and 1)) {
            T_2.h(bitMask0, 1, descriptor)
        }
        return ContentUrl(
            data = tmp0!!
        )
    }

    /**
     * Writes the single element, then ends the structure.
     */
    override fun serialize(encoder: Se.d_2, value: ContentUrl) {
        val descriptor = descriptor
        val composite = encoder.c(descriptor)
        (composite as Ve.z_2).y(
            descriptor, 0, ContentUrlDataSerializer, value.data
        )
        composite.b(descriptor)
    }
}
