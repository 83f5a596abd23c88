/*
 * Reports whether the flow's updated payment detail differs from the stored payment methods.
 */
package app.directdebit

import au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel
import payments.model.AvailableMethodsResponse

object PaymentDetailComparator {
    /**
     * Returns true if the selected frequency's name differs from selectedPaymentFrequency or the
     * selected date differs from the parsed current date. A null selection counts as unchanged, so
     * if both are null the result is false.
     */
    @JvmStatic
    fun hasPaymentDetailChanged(
        existingPaymentInfo: AvailableMethodsResponse,
        updatedPaymentInfo: DirectDebitViewModel.PaymentDetail
    ): Boolean =
        updatedPaymentInfo.selectedFrequency?.let { selectedFrequency ->
            existingPaymentInfo.selectedPaymentFrequency != selectedFrequency.name
        } == true ||
        updatedPaymentInfo.selectedDate?.let { selectedDate ->
            selectedDate != existingPaymentInfo.parseCurrentPaymentDate()
        } == true
}
