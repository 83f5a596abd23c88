/*
 * Converts AvailableMethodsResponse to and from a structure of eight named elements, one per
 * property, with index 0 as the title and index 7 as the footnotes. The descriptor fixes each
 * element's name and index, and childSerializers, deserialize and serialize all follow that same
 * index order. The list elements at indices 3, 6 and 7 take their serializers from
 * AvailableMethodsResponse.serializers by position, so those slots must hold list serializers of
 * the matching element types. Decoding gathers values in whatever order the input gives them and
 * passes a bitmask of the indices it read to the mask-first AvailableMethodsResponse constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import au.com.valdevan.domain.model.Footnote

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AvailableMethodsResponseSerializer : GeneratedSerializer<AvailableMethodsResponse> {

    /**
     * Every element is added with optional = false, so the descriptor reports none of them as
     * having a default; serialize writes all eight, nulls included.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "au.com.valdevan.features.payments.data.model.AvailableMethodsResponse",
        AvailableMethodsResponseSerializer,
        8
    ).apply {
        this.addElement("title", false)
        this.addElement("currentPremium", false)
        this.addElement("selectedPaymentOption", false)
        this.addElement("paymentOptions", false)
        this.addElement("selectedPaymentFrequency", false)
        this.addElement("currentPaymentDate", false)
        this.addElement("paymentFrequencies", false)
        this.addElement("footnotes", false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // The `!!` on slots 3 and 6 throws a NullPointerException if either slot is null; slot 7
        // is cast and then wrapped in nullable because footnotes may be absent.
        val serializers = AvailableMethodsResponse.serializers
        val stringSerializer = String.serializer()

        // Types by index are: 0 plain String, 1, 2, 4 and 5 nullable String, 3 and 6 non-null
        // lists, and 7 nullable footnote list.
        return arrayOf(
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            serializers[3]!!,
            stringSerializer.nullable,
            stringSerializer.nullable,
            serializers[6]!!,
            (serializers[7] as KSerializer<List<Footnote>>).nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AvailableMethodsResponse {
        return decoder.decodeStructure(descriptor) {
            val serializers = AvailableMethodsResponse
                .serializers

            var f0: String? = null
            var f1: String? = null
            var f2: String? = null
            var f3: List<PaymentOption>? = null
            var f4: String? = null
            var f5: String? = null
            var f6: List<PaymentFrequency>? = null
            var f7: List<Footnote>? = null
            var cont = true
            // Each element that is read sets bit 1 shl index. For example, input with only title,
            // paymentOptions and paymentFrequencies gives 1 + 8 + 64 = 73.
            var bitMask = 0

            while(cont) {
                // Any index other than DECODE_DONE or 0 to 7 throws UnknownFieldException carrying
                // that index.
                when(val I= decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> cont = false
                    0 -> {
                        f0=decodeStringElement(descriptor,0)
                        bitMask = bitMask or (1 shl 0)
                    }
                    1 -> {
                        // Passing f1 in hands any value already read for a repeated key back to
                        // the decoder as the previous value.
                        f1=decodeNullableSerializableElement(descriptor,1, String.serializer(), f1)
                        bitMask = bitMask or (1 shl 1)
                    }
                    2 -> {
                        f2=decodeNullableSerializableElement(descriptor,2, String.serializer(), f2)
                        bitMask = bitMask or (1 shl 2)
                    }
                    3 -> {
                        f3=decodeSerializableElement(descriptor,3, serializers[3] as KSerializer<List<PaymentOption>>, f3)
                        bitMask = bitMask or (1 shl 3)
                    }
                    4 -> {
                        f4=decodeNullableSerializableElement(descriptor,4, String.serializer(), f4)
                        bitMask = bitMask or (1 shl 4)
                    }
                    5 -> {
                        f5=decodeNullableSerializableElement(descriptor,5, String.serializer(), f5)
                        bitMask = bitMask or (1 shl 5)
                    }
                    6 -> {
                        f6=decodeSerializableElement(descriptor,6, serializers[6] as KSerializer<List<PaymentFrequency>>, f6)
                        bitMask = bitMask or (1 shl 6)
                    }
                    7 -> {
                        f7=decodeNullableSerializableElement(descriptor,7, serializers[7] as KSerializer<List<Footnote>>, f7)
                        bitMask = bitMask or (1 shl 7)
                    }
                    else -> throw UnknownFieldException(I)
                }
            }

            // Unread elements stay null here, and the bitMask tells the constructor which of them
            // were never seen.
            AvailableMethodsResponse(bitMask, f0 , f1 , f2 , f3 , f4 , f5 , f6 , f7 )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: AvailableMethodsResponse) {
        encoder.encodeStructure(descriptor) {
            val serializers = AvailableMethodsResponse
                .serializers

            // Title is written with encodeStringElement because it is the one non-nullable String
            // element.
            encodeStringElement(descriptor, 0, value.title)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.currentPremium)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.selectedPaymentOption)
            encodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<List<PaymentOption>>, value.paymentOptions)
            encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.selectedPaymentFrequency)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.currentPaymentDate)
            encodeSerializableElement(descriptor, 6, serializers[6] as KSerializer<List<PaymentFrequency>>, value.paymentFrequencies)
            // Footnotes go through the nullable element call, so a null list is still written as
            // an element.
            encodeNullableSerializableElement(descriptor, 7, serializers[7] as KSerializer<List<Footnote>>, value.footnotes)
        }
    }
}
