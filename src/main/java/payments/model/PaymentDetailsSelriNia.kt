package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = PaymentDataSelriNiaInfoSerializer::class)
data class PaymentDetailsSelriNia(val bankAccount: BankAccount?) {

    // Used by the serializer; fails when the required field was not read.
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, bankAccount: BankAccount?) : this(bankAccount) {
        // Bit 0 stands for bankAccount. The key must be present, but a present key holding null
        // still sets the bit, so null passes and an absent key throws.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, PaymentDataSelriNiaInfoSerializer.descriptor)
        }
    }

    /**
     * Prints under the name SelriNiaInfo, not the class name.
     */
    override fun toString(): String = "SelriNiaInfo(bankAccount=$bankAccount)"
}
