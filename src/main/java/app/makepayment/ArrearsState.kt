/*
 * Arrears variant of MakePaymentType. hashCode mixes all four fields with the usual 31 multiplier,
 * which stays consistent with the data-class equals, and toString prints the same fields under the
 * InArrears label.
 */
package app.makepayment

data class ArrearsState(
    val paymentDue: String,
    val warningMessage: String?,
    val outstandingAmount: Float,
    val isStudent: Boolean,
) : MakePaymentType {

    override fun hashCode(): Int {
        var result = isStudent.hashCode()
        result = 31 * result + paymentDue.hashCode()
        result = 31 * result + outstandingAmount.hashCode()
        result = 31 * result + (warningMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "InArrears(isStudent=$isStudent, paymentDue=$paymentDue, outstandingAmount=$outstandingAmount, warningMessage=$warningMessage)"
}
