/*
 * Holds payment frequency rates alongside selectable dates grouped under nullable string keys,
 * printed under the label Data.
 */
package app.directdebit4

import au.com.valdevan.features.payments.ui.v1.PaymentFrequencyRate
import java.util.Date

data class FrequencyOptions(
  val frequencyRates: List<PaymentFrequencyRate>,
  val selectableDates: Map<String?, List<Date>>
) {
  override fun toString(): String =
    "Data(frequencyRates=$frequencyRates, selectableDates=$selectableDates)"
}
