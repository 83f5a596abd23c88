/*
 * Payment event carrying a maximum amount; two instances are equal exactly when their amounts
 * compare equal as floats.
 */
package app.makepayment;

public final class ShowMaxAmountError implements MakePaymentEvent {
    public final float maxAmount;

    public ShowMaxAmountError(float maxAmount) {
        this.maxAmount = maxAmount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean condition = obj instanceof ShowMaxAmountError;
        if (!condition) {
            return false;
        }
        ShowMaxAmountError other = (ShowMaxAmountError)obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching
        // Float.hashCode below.
        return Float.compare(this.maxAmount, other.maxAmount) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.maxAmount);
    }

    @Override
    public final String toString() {
        return "ShowMaxAmountError(maxAmount=" + this.maxAmount + ")";
    }
}
