/*
 * Holds a set of optional endpoint strings, grouped under one nested endpoints object, for
 * serialization with kotlinx.serialization.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

/**
 * The endpoints value is non-null, so input must contain an endpoints object.
 */
@Serializable
data class Financial(
    val endpoints: FinancialEndpoints
) {
    /**
     * Each key matches its property name as written, underscores included; nullable fields without
     * defaults accept null but stay required unless the Json explicitNulls setting is off.
     */
    @Serializable
    data class FinancialEndpoints(
        val get_bankInfo: String?,
        val get_selriNiaInfo: String?,
        val save_selriNiaInfo: String?,
        val save_selriNiaInfoAsync: String?,
        val save_directDebitInfo: String?,
        val save_directDebitInfoAsync: String?,
        val post_oneOffPayment: String?,
        val post_oneOffPaymentV2: String?,
        val post_studentInArrearsPayments: String?,
        val get_paymentRates: String?,
        val get_paymentDatesIso: String?,
        val get_directDebitAvailableMethods: String?,
        val get_directDebitNewPaymentFrequency: String?
    )
}
