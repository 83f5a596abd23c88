package payments.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("au.com.valdevan.features.payments.data.model.AvailableMethodsResponse.PaymentOption.BankAccount.ExistingInfo")
data class BankAccountExistingInfo(
    val accountName: String?,
    val accountNumber: String?,
    val bsb: String?,
    val bankName: String?,
) {
    /**
     * Renders as ExistingInfo, the last segment of the serial name, not BankAccountExistingInfo.
     */
    override fun toString(): String =
        "ExistingInfo(accountName=$accountName, accountNumber=$accountNumber, bsb=$bsb, bankName=$bankName)"
}
