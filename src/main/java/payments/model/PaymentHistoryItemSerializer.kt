/*
 * Converts a payment history item between its encoded form and PaymentItem, with four required but
 * nullable elements: title, subtitle and status as Field, and action as Action. Element index i in
 * the descriptor, in childSerializers, in the decode branches and in the encode calls names the
 * same property, and mask value 2^i marks it as read. Decoding fills local variables in whatever
 * order the input gives them, then builds PaymentItem from the mask and the four values. Encoding
 * writes all four in index order. The file-level suppression lets the code reach library members
 * that are otherwise not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.Field
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PaymentHistoryItemSerializer : GeneratedSerializer<PaymentItem> {
    override val descriptor: SerialDescriptor = object :
        PluginGeneratedSerialDescriptor(
            "au.com.valdevan.features.payments.data.model.PaymentHistoryResponse.Data.PaymentHistory.Section.Item",
            this,
            4
        ) {
        // Each element is added with optional set to false, and the order of these calls fixes the
        // indexes 0 to 3 that the rest of the object relies on.
        init {
            addElement("title", false)
            addElement("subtitle", false)
            addElement("status", false)
            addElement("action", false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Returns one serializer per element in descriptor order, each wrapped in nullable because
        // every property accepts null.
        return arrayOf(
            Field.serializer().nullable,
            Field.serializer().nullable,
            Field.serializer().nullable,
            Action.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): PaymentItem {
        val compositeDecoder = decoder.beginStructure(this.descriptor)
        var startLoop = true
        var index: Int
        // Bit mask of the elements present in the input; the constructor checks the required ones
        var seen = 0
        var title: Field? = null
        var subtitle: Field? = null
        var status: Field? = null
        var action: Action? = null
        // Example: an input with title, status and action but no subtitle sets seen to 1 or 4 or 8
        // = 13; all four present give 15.
        while (startLoop) {
            when (compositeDecoder.decodeElementIndex(this.descriptor).also {
                index = it
            }) {
                -1 -> startLoop = false
                0 -> {
                    title =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            Field.serializer(),
                            title
                        )
                    seen = seen or 1
                }
                1 -> {
                    subtitle =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            Field.serializer(),
                            subtitle
                        )
                    seen = seen or 2
                }
                2 -> {
                    status =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            Field.serializer(),
                            status
                        )
                    seen = seen or 4
                }
                3 -> {
                    action =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            Action.serializer(),
                            action
                        )
                    // Mask value 8 is index 3. Adding an element means adding a descriptor entry,
                    // a child serializer, a branch with mask value 16 and a constructor argument.
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask is the first constructor argument, ahead of the four values in index order.
        return PaymentItem(seen, title, subtitle, status, action)
    }

    override fun serialize(encoder: Encoder, value: PaymentItem) {
        val compositeEncoder = encoder.beginStructure(this.descriptor)
        // The encoder is given every element, null or not; whether a null is actually written
        // depends on the format.
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            0,
            Field.serializer(),
            value.title
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            1,
            Field.serializer(),
            value.subtitle
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            2,
            Field.serializer(),
            value.status
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            3,
            Action.serializer(),
            value.action
        )
        compositeEncoder.endStructure(descriptor)
    }
}
