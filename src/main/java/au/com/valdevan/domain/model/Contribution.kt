/*
 * Holds contribution amounts as Float, most paired with a GST variant, and percentages as
 * whole-number Ints that cannot carry fractions.
 */
package au.com.valdevan.domain.model

data class Contribution(
        val corporateAmount: Float,
        val corporateAmountGST: Float,
        val employeeAmount: Float,
        val employeeAmountGST: Float,
        val isSplitPaymentProduct: Boolean,
        val lhcAmount: Float,
        val lhcPercentage: Int,
        val rebatePercentage: Int,
        val totalAmount: Float,
        val totalAmountGST: Float)
