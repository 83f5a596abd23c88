/*
 * Builds int lookup tables for switches on CardOrPayPal and on DropInPaymentMethod. Each table is
 * indexed by ordinal and gives a case number in the order the constants are listed here. Any
 * constant not listed keeps 0, which a switch over the table treats as its default.
 */
package app.ui;

import com.braintreepayments.api.DropInPaymentMethod;

public abstract class PaymentSwitchMaps {
    public static final int[] $SwitchMap$app$ui$CardOrPayPal;
    public static final int[] $SwitchMap$com$braintreepayments$api$u0_2;

    static {
        // The table is sized from values(), so every ordinal indexes in bounds even when the enum
        // gains constants.
        int[] methodMap = new int[CardOrPayPal.values().length];
        try {
            // Each store sits in its own try, so a constant missing at runtime raises
            // NoSuchFieldError for only its own slot, which stays 0.
            methodMap[CardOrPayPal.Card.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodMap[CardOrPayPal.PayPal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // The static field is assigned only after the table is filled, so readers see either no
        // table or a complete one.
        $SwitchMap$app$ui$CardOrPayPal = methodMap;
        // Braintree methods are numbered 1 to 14 in listing order: for example DINERS_CLUB is 1,
        // PAYPAL is 6 and UNKNOWN is 14.
        int[] typeMap = new int[DropInPaymentMethod.values().length];
        try {
            typeMap[DropInPaymentMethod.DINERS_CLUB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[DropInPaymentMethod.AMEX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[DropInPaymentMethod.DISCOVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[DropInPaymentMethod.JCB.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[DropInPaymentMethod.MASTERCARD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[DropInPaymentMethod.PAYPAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[DropInPaymentMethod.VISA.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[DropInPaymentMethod.UNIONPAY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[DropInPaymentMethod.GOOGLE_PAY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[DropInPaymentMethod.MAESTRO.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[DropInPaymentMethod.VENMO.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[DropInPaymentMethod.HIPER.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[DropInPaymentMethod.HIPERCARD.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[DropInPaymentMethod.UNKNOWN.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$braintreepayments$api$u0_2 = typeMap;
    }
}
