/*
 * Converts PaymentFrequencyRate to and from kotlinx.serialization formats through a descriptor of
 * four elements: frequency, frequencyDisplay, amount and amountDisplay, in index order. serialize
 * writes all four in that order. deserialize accepts the elements in whatever order the decoder
 * returns them, records each one it reads in a bit mask, and fails unless every element except
 * amount was present. The file suppresses visibility checks so it can use the library's internal
 * serializers and its missing-field helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.directdebit4

import au.com.valdevan.features.payments.ui.v1.PaymentFrequencyRate
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PaymentFrequencyRateSerializer : GeneratedSerializer<PaymentFrequencyRate> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.ui.v1.PaymentFrequencyRate", this, 4).apply {
            addElement("frequency", false)
            addElement("frequencyDisplay", false)
            // Because amount is marked optional, leaving it out keeps the default of 0.0F.
            addElement("amount", true)
            addElement("amountDisplay", false)
          }
    /**
     * The order here must match the element indices. amount is the only element that is not
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf ( StringSerializer.nullable , StringSerializer.nullable , FloatSerializer , StringSerializer.nullable )
    override fun deserialize(decoder: Decoder): PaymentFrequencyRate  = decoder.run {
        // Bit 1 shl index is set for each element read, so reading frequency and amountDisplay
        // gives 1 or 8 = 9.
        var seen = 0
        var `frequency`: kotlin.String? = null
        var `frequencyDisplay`: kotlin.String? = null
        var `amount`: kotlin.Float = 0.0F
        var `amountDisplay`: kotlin.String? = null
        val descriptor: SerialDescriptor = PaymentFrequencyRateSerializer.descriptor
        val input = beginStructure(descriptor)
        loop@while(true){
          when (val index = input.decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> break@loop
            // A value that is present but null still sets its bit, so an explicit null counts as
            // supplied.
            0 -> { `frequency` = input.decodeNullableSerializableElement(descriptor,0,StringSerializer,`frequency`); seen = seen or 1 }
            1 -> { `frequencyDisplay` = input.decodeNullableSerializableElement(descriptor,1,StringSerializer,`frequencyDisplay`); seen = seen or 2 }
            2 -> { `amount` = input.decodeFloatElement(descriptor,2); seen = seen or 4 }
            3 -> { `amountDisplay` = input.decodeNullableSerializableElement(descriptor,3,StringSerializer,`amountDisplay`); seen = seen or 8 }
            else -> throw UnknownFieldException(index)
          }
        }
        input.endStructure(descriptor)
        // frequency, frequencyDisplay and amountDisplay are required
        if ((seen and 0b1011) != 0b1011) throwMissingFieldException(seen, 0b1011, descriptor)
        // The constructor arguments follow the descriptor's index order.
        PaymentFrequencyRate(`frequency`,`frequencyDisplay`,`amount`,`amountDisplay`)
    }
    /**
     * Always writes all four elements, including null strings and an amount of 0.
     */
    override fun serialize(encoder: Encoder, obj: PaymentFrequencyRate) : Unit = encoder.run {
        val descriptor : SerialDescriptor = PaymentFrequencyRateSerializer.descriptor
        val output = beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor,0,StringSerializer,obj.frequency)
        output.encodeNullableSerializableElement(descriptor,1,StringSerializer,obj.frequencyDisplay)
        output.encodeFloatElement(descriptor,2,obj.amount)
        output.encodeNullableSerializableElement(descriptor,3,StringSerializer,obj.amountDisplay)
        output.endStructure(descriptor)
    }
}
