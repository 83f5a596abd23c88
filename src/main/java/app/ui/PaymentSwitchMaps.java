package app.ui;

import com.braintreepayments.api.u0_2;

/**
 * Ordinal-to-case tables for switches over the payment-method enum and the card-type enum. Any
 * value not listed reads as 0, so a switch over it reaches its default branch.
 */
public abstract class PaymentSwitchMaps {
    public static final int[] $SwitchMap$app$ui$CardOrPayPal;
    public static final int[] $SwitchMap$com$braintreepayments$api$u0_2;

    static {
        int[] methodMap = new int[CardOrPayPal.values().length];
        // Each lookup is guarded, so a constant missing at runtime leaves 0 instead of failing
        // class initialization.
        try {
            methodMap[CardOrPayPal.Card.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodMap[CardOrPayPal.PayPal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$CardOrPayPal = methodMap;
        // The table is sized from the runtime enum, so its length follows that enum rather than
        // the 14 cases listed.
        int[] typeMap = new int[u0_2.values().length];
        try {
            typeMap[u0_2.DINERS_CLUB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[u0_2.AMEX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[u0_2.DISCOVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[u0_2.JCB.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[u0_2.MASTERCARD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[u0_2.PAYPAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[u0_2.VISA.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[u0_2.UNIONPAY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[u0_2.GOOGLE_PAY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[u0_2.MAESTRO.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[u0_2.VENMO.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[u0_2.HIPER.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[u0_2.HIPERCARD.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[u0_2.UNKNOWN.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$braintreepayments$api$u0_2 = typeMap;
    }
}
