/*
 * Resolves a raw string to a PaymentAction by scanning entries in order and returning the first
 * case-insensitive match, or null when none matches; "MAKEPAYMENT" gives ONE_OFF_PAYMENT.
 */
package app.navigation4;

import java.util.Iterator;

public final class PaymentActionCompanion {
    public static PaymentAction fromRawValue(String rawValue) {
        Iterator<PaymentAction> it = PaymentAction.getEntries().iterator();
        while (it.hasNext()) {
            PaymentAction next = it.next();
            if (kotlin.text.StringsKt.equals(next.getRawValue(), rawValue, true)) {
                return next;
            }
        }
        return null;
    }
}
