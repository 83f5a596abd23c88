/*
 * Holds the direct debit selection of option, frequency and date, and each is null until it is
 * chosen.
 */
package au.com.valdevan.features.payments.directDebit

import androidx.annotation.Keep
import debitoptions.DebitFrequency
import debitoptions.DebitOption
import java.util.Date

@Keep
data class `DirectDebitViewModel$Data`(
    val selectedOption: DebitOption? = null,
    val selectedFrequency: DebitFrequency? = null,
    val selectedDate: Date? = null
) {
    /**
     * Prints the short name Data rather than the full declared class name.
     */
    override fun toString(): String =
        "Data(selectedOption=$selectedOption, selectedFrequency=$selectedFrequency, selectedDate=$selectedDate)"
}
