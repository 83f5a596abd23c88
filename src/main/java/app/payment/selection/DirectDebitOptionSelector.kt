/*
 * Keeps a new payment option in DirectDebitViewModel only when its class differs from the one
 * already chosen. invoke compares runtime classes, not values, so a second option of the same
 * class is dropped even if its fields differ.
 */
package app.payment.selection

import au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel
import au.com.valdevan.features.payments.ui.directDebit.NewPaymentOption

class DirectDebitOptionSelector(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
): ld.o_2(arity, flags, owner, receiver, name, signature), (NewPaymentOption) -> Unit {
    /**
     * Example: with no option chosen, any option is stored; if the current option is of class A, a
     * new A is ignored and a B replaces it.
     */
    override fun invoke(option: NewPaymentOption) {
        (b as DirectDebitViewModel).apply {
            // Only update if the option type changed
            if (paymentDetail.selectedOption == null || option::class != paymentDetail.selectedOption!!::class) {
                // copy swaps only selectedOption and leaves every other field of paymentDetail as
                // it was.
                paymentDetail = paymentDetail.copy(selectedOption = option)
            }
        }
    }
}
