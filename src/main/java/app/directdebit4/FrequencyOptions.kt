package app.directdebit4

import java.time.LocalDate

data class FrequencyOptions(
  val frequencyRates: List<BillingRate>,
  val selectableDates: Map<BillingRate, List<LocalDate>>
) {
  /**
   * Prints with the label "Data"; equals and hashCode stay generated.
   */
  override fun toString(): String =
    "Data(frequencyRates=$frequencyRates, selectableDates=$selectableDates)"
}
