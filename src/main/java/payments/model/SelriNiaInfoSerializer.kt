/*
 * Converts a SelriNiaInfo between its encoded form and the class, with a single required, nullable
 * element, bankAccount, which SelriNiaBankAccountSerializer reads and writes. Decoding loops until
 * the decoder reports the end, marks bankAccount in the mask and builds SelriNiaInfo from the mask
 * and the value. Encoding hands bankAccount to the encoder even when it is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Wraps one bankAccount element decoded with SelriNiaBankAccountSerializer; index 0 must agree across all
 * four members.
 */
@OptIn(InternalSerializationApi::class)
object SelriNiaInfoSerializer : GeneratedSerializer<SelriNiaInfo> {
    override val descriptor : SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.SelriNiaResponse.SelriNiaInfo", this, 1) {
            init {
                addElement("bankAccount", false)
            }
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The same serializer object is used in childSerializers, deserialize and serialize, so
        // changing the account type means changing all three.
        return arrayOf<KSerializer<*>>(SelriNiaBankAccountSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): SelriNiaInfo {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var startLoop = true
        var index: Int
        // Bit mask of the elements present in the input; the constructor checks the required ones
        var seen = 0
        var bankAccount: SelriNiaBankAccount? = null
        while (startLoop) {
            // Any index other than -1 or 0 raises UnknownFieldException with that index.
            when (compositeDecoder.decodeElementIndex(descriptor).apply {
                index = this
            }) {
                -1 -> startLoop = false
                0 -> {
                    bankAccount = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, SelriNiaBankAccountSerializer, bankAccount)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: {"bankAccount": null} gives seen = 1 and a null account; an empty object gives
        // seen = 0.
        return SelriNiaInfo(seen, bankAccount)
    }

    override fun serialize(encoder: Encoder, value: SelriNiaInfo) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, SelriNiaBankAccountSerializer, value.bankAccount)
        compositeEncoder.endStructure(descriptor)
    }
}
