/*
 * Holds a direct-debit bank account of three strings and builds it from decoded data once the
 * serializer's mask shows all fields arrived.
 */
package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = DirectDebitBankAccountSerializer::class)
data class DirectDebitBankAccount(val bsb: String, val accountNumber: String, val accountName: String){

    override fun toString(): String =
        "BankAccount(bsb=$bsb, accountNumber=$accountNumber, accountName=$accountName)"

    companion object {

        // Used by the serializer; seen holds one bit per decoded field and all three are required.
        @OptIn(InternalSerializationApi::class)
        internal operator fun invoke(bsb: String?, seen: Int, accountNumber: String?, accountName: String?): DirectDebitBankAccount {
            // Index 5 (bsb and accountName only) gives 5 and 7 = 5, not 7, so it throws; only a
            // mask containing 7 passes, and the !! below then hold.
            if (7 != (seen and 7)) {
                throwMissingFieldException(seen, 7, DirectDebitBankAccountSerializer.descriptor)
            }
            return DirectDebitBankAccount(bsb!!, accountNumber!!, accountName!!)
        }
    }
}
