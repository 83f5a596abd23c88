package app.model.serializers

import D8.L4_2
import Te.T_2
import Te.V
import Te.z_2

object ContentUrlDataSerializer : z_2<ContentUrlData> {
    override val descriptor: Re.g_2 = V(
        "au.com.valdevan.core.data.model.ContentUrl.Data",
        ContentUrlDataSerializer,
        2
    ).apply {
        // Both elements are required even though their values may be null.
        m("contactUs", false)
        m("importantInformation", false)
    }

    override fun childSerializers(): Array<Pe.c_2<*>> =
        arrayOf(
            L4_2.d(ContactUsSerializer),
            L4_2.d(ImportantInformationSerializer)
        )

    override fun deserialize(decoder: Se.c_2): ContentUrlData {
        val descriptor = descriptor
        val composite = decoder.c(descriptor)
        var tmp0: ContactUs? = null
        var tmp1: ImportantInformation? = null
        var done0 = false
        var bitMask0 = 0
        do {
            val index = composite.r(descriptor)
            when (index) {
                -1 -> done0 = true
                0 -> {
                    // Each read sets its own bit: contactUs is bit 0 and importantInformation is
                    // bit 1.
                    tmp0 = composite.o(
                        descriptor, 0, ContactUsSerializer, tmp0
                    ) as ContactUs?
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    tmp1 = composite.o(
                        descriptor, 1, ImportantInformationSerializer, tmp1
                    ) as ImportantInformation?
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                else -> throw Pe.k(index)
            }
        } while (!done0)
        composite.b(descriptor)
        // both fields are required, even though they may be null
        if (3 != (bitMask0 and 3)) {
            T_2.h(bitMask0, 3, descriptor)
        }
        return ContentUrlData(
            contactUs = tmp0,
            importantInformation = tmp1
        )
    }

    override fun serialize(encoder: Se.d_2, value: ContentUrlData) {
        val descriptor = descriptor
        val composite = encoder.c(descriptor)
        // Both elements are always written, nulls included, so a decoder using this class finds
        // both keys.
        composite.q(
            descriptor, 0, ContactUsSerializer, value.contactUs
        )
        composite.q(
            descriptor, 1, ImportantInformationSerializer, value.importantInformation
        )
        composite.b(descriptor)
    }
}
