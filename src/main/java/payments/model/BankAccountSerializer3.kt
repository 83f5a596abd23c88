/*
 * Converts BankAccount4 to and from a four-element structure of type, title, alerts and
 * existingInfo through kotlinx.serialization's composite encoder and decoder. deserialize reads
 * elements in whatever order the decoder reports them and records each one in a bitmask. It then
 * passes the mask and the possibly-null values to BankAccount4's constructor and does no presence
 * check of its own. serialize writes all four elements in index order. The alerts serializer comes
 * from BankAccount4.childSerializers, so reading and writing use the same one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for the "bank_account" variant, whose descriptor carries a "type" class discriminator.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object BankAccountSerializer3 : GeneratedSerializer<BankAccount4> {
    /**
     * The order of addElement calls fixes indexes 0 to 3. These must match the when branches, the
     * bits 1, 2, 4 and 8, and the encode calls. The size 4 must equal the number of elements
     * added.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("bank_account", this, 4).apply {
        addElement("type", false)
        addElement("title", false)
        addElement("alerts", false)
        addElement("existingInfo", false)
        // DiscriminatorAnnotation(0) resolves to JsonClassDiscriminator("type"). Any other
        // argument would switch the key to "accountType".
        pushClassAnnotation(DiscriminatorAnnotation(0))
    }

    // Serializer of the alerts list, read from the model's child serializers.
    @Suppress("UNCHECKED_CAST")
    private val alertsSerializer: KSerializer<List<PaymentOptionAlert>>
        get() = BankAccount4.childSerializers[2] as KSerializer<List<PaymentOptionAlert>>

    /**
     * Listed in element-index order. Only alerts and existingInfo are wrapped as nullable, which
     * matches the nullable decode and encode calls used for indexes 2 and 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), alertsSerializer.nullable, BankAccountExistingInfo.serializer().nullable)

    override fun deserialize(decoder: Decoder): BankAccount4 {
        val descriptorReference = descriptor
        val decoderCompositeInstance = decoder.beginStructure(descriptorReference)
        // Bit i is set once element i has been read. For example, input with only type and title
        // gives 3 (binary 0011).
        var bitMask = 0

        var alerts: List<PaymentOptionAlert>?
        alerts = null
        var existingInfo: BankAccountExistingInfo?
        existingInfo = null
        var title: String?
        title = null
        var type: String?
        type = null

        var decodingIterationGuard = true
        // The loop ends only on DECODE_DONE, and any index outside 0 to 3 throws
        // UnknownFieldException.
        while (decodingIterationGuard) when (val decodedElementIndex = decoderCompositeInstance.decodeElementIndex(descriptorReference)) {
            CompositeDecoder.DECODE_DONE -> decodingIterationGuard = false
            0 -> {
                type = decoderCompositeInstance.decodeStringElement(descriptorReference, 0)
                bitMask = bitMask or 1
            }
            1 -> {
                title = decoderCompositeInstance.decodeStringElement(descriptorReference, 1)
                bitMask = bitMask or 2
            }
            2 -> {
                // An explicit null for alerts still sets bit 4, so a present null differs from an
                // absent element in the mask.
                alerts = decoderCompositeInstance.decodeNullableSerializableElement(descriptorReference, 2, alertsSerializer, alerts)
                bitMask = bitMask or 4
            }
            3 -> {
                existingInfo = decoderCompositeInstance.decodeNullableSerializableElement(descriptorReference, 3, BankAccountExistingInfo.serializer(), existingInfo)
                bitMask = bitMask or 8
            }
            else -> throw UnknownFieldException(decodedElementIndex)
        }
        // endStructure must run after the loop and before the object is built.
        decoderCompositeInstance.endStructure(descriptorReference)
        // The constructor takes the mask first and then the values in descriptor order.
        return BankAccount4(bitMask, type, title, alerts, existingInfo)
    }

    override fun serialize(encoder: Encoder, value: BankAccount4) {
        val descriptorReference = descriptor
        val encoderCompositeInstance = encoder.beginStructure(descriptorReference)
        // type and title are written as plain strings. The nullable alerts and existingInfo are
        // written even when they are null.
        encoderCompositeInstance.encodeStringElement(descriptorReference, 0, value.type)
        encoderCompositeInstance.encodeStringElement(descriptorReference, 1, value.title)
        encoderCompositeInstance.encodeNullableSerializableElement(descriptorReference, 2, alertsSerializer, value.alerts)
        encoderCompositeInstance.encodeNullableSerializableElement(descriptorReference, 3, BankAccountExistingInfo.serializer(), value.existingInfo)
        encoderCompositeInstance.endStructure(descriptorReference)
    }
}
