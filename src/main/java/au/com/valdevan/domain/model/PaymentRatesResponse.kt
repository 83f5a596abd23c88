/*
 * Serializable response model that nests a nullable list of per-frequency payment rates inside a
 * nullable data wrapper.
 */
package au.com.valdevan.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
data class PaymentRatesResponse(
    val data: Data?,
) {
    @Serializable
    data class Data(
        val paymentRates: List<PaymentFrequencyRate>?,
    ) {
        /**
         * Also Parcelable, so a single rate can be passed in an Android Bundle; amount falls back
         * to 0 when it is missing from input.
         */
        @Serializable
        @Parcelize
        data class PaymentFrequencyRate(
            val frequency: String?,
            val frequencyDisplay: String?,
            val amount: Float = 0F,
            val amountDisplay: String?,
        ) : Parcelable
    }
}
