/*
 * Maps BankAccountMethod to a four-element structure whose elements are all optional and nullable:
 * payment info, a nested bank account and two booleans. Decoding reads whatever elements the
 * format reports and delegates the bank account to BankAccountMethodAccountSerializer. It then
 * passes the presence mask (bits 1, 2, 4, 8) first, followed by the four values, to
 * BankAccountMethod. Encoding writes an element only when it is non-null or the encoder asks for
 * default values, so null fields normally drop out of the output.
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
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BankAccountRequestSerializer : GeneratedSerializer<BankAccountMethod> {
    /**
     * The serial name is "bank_account" instead of a qualified class name. kotlinx.serialization
     * uses the serial name as the type tag when this class is encoded polymorphically.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("bank_account", this, 4).also {
            it.addElement("paymentInfo", true)
            it.addElement("bankAccount", true)
            it.addElement("useSameAccountForSelriNia", true)
            it.addElement("hasAcceptedDirectDebitServiceAgreement", true)
            // Attaches DiscriminatorAnnotation(1) to the descriptor's class annotations, where
            // code inspecting the descriptor can read it.
            it.pushClassAnnotation(DiscriminatorAnnotation(1))
        }

    /**
     * Index 1 uses BankAccountMethodAccountSerializer made nullable, the same serializer that the
     * deserialize and serialize paths pass for that element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PaymentInfo.serializer().nullable,
        BankAccountMethodAccountSerializer.nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): BankAccountMethod {
        
        val descriptor = descriptor
        val output = decoder.beginStructure(descriptor)
        var input: Int
        var flag = true
        // Because every element is optional, any subset of bits is possible; an empty object
        // yields index 0 and four nulls.
        var index = 0
        var readStart: PaymentInfo? = null
            
        var readStart_1: BankAccount3? = null
            
        var readStart_2: Boolean? = null
            
        var readStart_3: Boolean? = null
        while (flag) {
           input = output.decodeElementIndex(descriptor)
           when(input) {
             -1 -> flag = false
             0 -> {
               readStart = output.decodeNullableSerializableElement(
                                      descriptor, 0, PaymentInfo.serializer(), readStart)
               index = index or 1
              }
             1 -> {
               // The nested account is decoded by BankAccountMethodAccountSerializer, so its own
               // required-field rules apply inside this element.
               readStart_1 = output.decodeNullableSerializableElement(
                                      descriptor, 1, BankAccountMethodAccountSerializer, readStart_1)
               index = index or 2
             }
             2 -> {
               readStart_2 = output.decodeNullableSerializableElement(
                                      descriptor, 2, Boolean.serializer(), readStart_2)
               index = index or 4
             }
             3 -> {
               readStart_3 = output.decodeNullableSerializableElement(
                                      descriptor, 3, Boolean.serializer(), readStart_3)
               index = index or 8
             }
             else -> throw UnknownFieldException(input)
           }
        }
        output.endStructure(descriptor)
        return BankAccountMethod(
            index, readStart,
                    readStart_1,
                    readStart_2,
                    readStart_3
        )
    }

    override fun serialize(encoder: Encoder, value: BankAccountMethod): Unit {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault asks the format whether defaults for element 0 should be
        // written. Here null is treated as the default, so with defaults off a null paymentInfo is
        // omitted, while a non-null one is always written.
        var dms_shouldEncodeDefault_0: Boolean = output.shouldEncodeElementDefault(descriptor, 0)
        val input = value.paymentInfo
        if ((dms_shouldEncodeDefault_0 || input != null)) {
          val input_1 = output
          val input_2 = descriptor
          input_1.encodeNullableSerializableElement(input_2, 0, PaymentInfo.serializer(), value.paymentInfo)
             }
        var dms_shouldEncodeDefault_1: Boolean = output.shouldEncodeElementDefault(descriptor, 1)
        val input_3 = value.bankAccount
        if ((dms_shouldEncodeDefault_1 || input_3 != null)) {
          val input_4 = output
          val input_5 = descriptor
          input_4.encodeNullableSerializableElement(input_5, 1, BankAccountMethodAccountSerializer, value.bankAccount)
             }
        var dms_shouldEncodeDefault_2: Boolean = output.shouldEncodeElementDefault(descriptor, 2)
        val input_6 = value.useSameAccountForSelriNia
        if ((dms_shouldEncodeDefault_2 || input_6 != null)) {
          val input_7 = output
          val input_8 = descriptor
          input_7.encodeNullableSerializableElement(input_8, 2, Boolean.serializer(), value.useSameAccountForSelriNia)
             }
        var dms_shouldEncodeDefault_3: Boolean = output.shouldEncodeElementDefault(descriptor, 3)
        val input_9 = value.hasAcceptedDirectDebitServiceAgreement
        if ((dms_shouldEncodeDefault_3 || input_9 != null)) {
          val input_10 = output
          val input_11 = descriptor
          input_10.encodeNullableSerializableElement(input_11, 3, Boolean.serializer(), value.hasAcceptedDirectDebitServiceAgreement)
             }
        // The structure closes after the four conditional writes, so the output may hold anywhere
        // from zero to four elements.
        output.endStructure(descriptor)
    }
}
