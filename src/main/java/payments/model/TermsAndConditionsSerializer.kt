/*
 * Reads and writes the terms-and-conditions block: a title string, a checkbox label string and a
 * list of ActionV2 actions, all required and none nullable. deserialize fills one local per index
 * and sets a bit for each. Only after all three bits are set does it build TermsAndConditions.
 * serialize writes the two strings with the primitive string encoders and the list through a
 * shared ListSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import au.com.valdevan.domain.model.ActionV2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object TermsAndConditionsSerializer : GeneratedSerializer<TermsAndConditions> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.PaymentFrequencyResponse.TermsAndConditions", this, 3).apply {
            addElement("title", isOptional = false)
            addElement("checkboxLabel", isOptional = false)
            addElement("actions", isOptional = false)
        }

    /**
     * One instance is reused by childSerializers, deserialize and serialize, so all three agree on
     * how actions is encoded.
     */
    private val actionsSerializer: KSerializer<List<ActionV2>> =
        ListSerializer(ActionV2.serializer())

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        actionsSerializer,
    )

    override fun deserialize(decoder: Decoder): TermsAndConditions {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seenElementMask = 0
        var title_ = null as String?
        var checkboxLabel_ = null as String?
        var actions_ = null as List<ActionV2>?

        decoding@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@decoding
                0 -> {
                    // decodeStringElement returns a non-null String, so the title and checkbox
                    // label locals can only be null if their keys never appeared.
                    title_ = compositeDecoder.decodeStringElement(descriptor, index)
                    seenElementMask = seenElementMask or (1 shl index)
                }
                1 -> {
                    checkboxLabel_ = compositeDecoder.decodeStringElement(descriptor, index)
                    seenElementMask = seenElementMask or (1 shl index)
                }
                2 -> {
                    // The current actions_ is passed as previousValue, and it is non-null only if
                    // actions has already appeared once.
                    actions_ = compositeDecoder.decodeSerializableElement(descriptor, index, actionsSerializer, actions_)
                    seenElementMask = seenElementMask or (1 shl index)
                }
                else -> throw SerializationException("Unknown field index $index")
            }
        }
        compositeDecoder.endStructure(descriptor)
        // All three elements are required
        if ((seenElementMask and 7) != 7) {
            throwMissingFieldException(seenElementMask, 7, descriptor)
        }
        // The !! operators cannot fail here: the mask check above guarantees every branch ran, and
        // each branch stores a non-null value.
        return TermsAndConditions(
            title = title_!!,
            checkboxLabel = checkboxLabel_!!,
            actions = actions_!!,
        )
    }

    override fun serialize(encoder: Encoder, value: TermsAndConditions) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.title)
        compositeEncoder.encodeStringElement(descriptor, 1, value.checkboxLabel)
        // Written in the same index order as the descriptor elements, 0 to 2.
        compositeEncoder.encodeSerializableElement(descriptor, 2, actionsSerializer, value.actions)
        compositeEncoder.endStructure(descriptor)
    }
}
