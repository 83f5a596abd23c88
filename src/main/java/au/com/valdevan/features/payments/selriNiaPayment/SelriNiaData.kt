package au.com.valdevan.features.payments.selriNiaPayment

import androidx.annotation.Keep
import dd.h_2

@h_2
@Keep
data class `SelriNiaPaymentViewModel$SelriNiaData`(val bankAccount: BankAccount?) {
    /**
     * Keeps the short "SelriNiaData" name instead of the generated one, which would print the
     * backticked class name.
     */
    override fun toString(): String = "SelriNiaData(bankAccount=$bankAccount)"

    @h_2
    @Keep
    data class BankAccount(
        val accountName: String?,
        val accountNumber: String?,
        val bankName: String?,
        val bsb: String?
    )
}
