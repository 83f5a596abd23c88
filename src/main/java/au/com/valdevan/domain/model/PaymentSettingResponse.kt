/*
 * Models a nested payment-settings payload for kotlinx.serialization, splitting it into raw
 * account and card details under data and display sections under sections. Both branches are keyed
 * the same way, by selriNia and directDebit. Nearly every property is nullable, so callers must
 * null-check each level before reaching a value.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentSettingResponse(
    val data: Data?,
) {
    @Serializable
    data class Data(
        val paymentDetails: PaymentDetails?,
    ) {
        @Serializable
        data class PaymentDetails(
            val data: PaymentData?,
            val sections: Sections?,
        ) {
            @Serializable
            data class PaymentData(
                val selriNiaInfo: SelriNiaInfo?,
                val directDebitInfo: DirectDebitInfo?,
            ) {
                @Serializable
                data class SelriNiaInfo(
                    val bankAccount: BankAccount?,
                )

                /**
                 * Nothing here requires exactly one of bankAccount and tokenised, so both, either
                 * or neither may arrive.
                 */
                @Serializable
                data class DirectDebitInfo(
                    val bankAccount: BankAccount?,
                    val tokenised: BraintreeCreditCard?,
                )

                @Serializable
                data class BankAccount(
                    val accountName: String?,
                    val accountNumber: String?,
                    val bankName: String?,
                    val bsb: String?,
                )

                /**
                 * Every property defaults to null, so unlike the other classes here these keys may
                 * be left out of the payload without decoding failing.
                 */
                @Serializable
                data class BraintreeCreditCard(
                    val holderName: String? = null,
                    val humanIdentifier: String? = null,
                    val type: String? = null,
                    val expiry: String? = null,
                )
            }

            @Serializable
            data class Sections(
                val selriNia: Section?,
                val directDebit: Section?,
            ) {
                @Serializable
                data class Section(
                    val actions: List<Action>?,
                    val body: Body?,
                    val heading: Heading?,
                )

                @Serializable
                data class Body(
                    val blocks: List<Block>?,
                )

                /**
                 * fields is the only non-nullable property in this tree, so a JSON null here makes
                 * decoding of the whole response fail.
                 */
                @Serializable
                data class Heading(
                    val fields: Fields,
                ) {
                    @Serializable
                    data class Fields(
                        val header: Field?,
                    )
                }
            }
        }
    }
}
