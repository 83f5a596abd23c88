/*
 * Parcelable, serializable label and value pair whose displayValue is mutable so that
 * maskValueIfNeeded can replace it in place.
 */
package au.com.valdevan.domain.model

import android.os.Parcelable
import app.support.maskFirstHalf
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Field  (
    val displayName: String? = null,
    var displayValue: String? = null,
    val internalId: String? = null,

    val rawValue: String? = null,
    val icon: String? = null
) : Parcelable {

    /**
     * Only a substring match of the bank-account key in internalId changes displayValue, to
     * maskFirstHalf of rawValue, or null when rawValue is null.
     */
    fun maskValueIfNeeded() {
        internalId?.let {
            if(it.contains(BANK_ACCOUNT_NUMBER_ID))
            displayValue =rawValue?.let { it1 -> maskFirstHalf(it1) }
        }
    }

    companion object {
        private const val BANK_ACCOUNT_NUMBER_ID = "bankAccount.number"
    }
}
