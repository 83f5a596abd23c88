/*
 * The table is indexed by ordinal: Invalid (ordinal 0) maps to 3, InvalidButPayable (1) to 1,
 * Valid (2) to 2.
 */
package app.makepayment;

// Maps PaymentValidity constants to switch case numbers.
public abstract class PaymentValidityMap {
    public static final int[] $SwitchMap$app$makepayment$PaymentValidity;

    static {
        int[] switchMap = new int[PaymentValidity.values().length];
        try {
            switchMap[PaymentValidity.InvalidButPayable.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PaymentValidity.Valid.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PaymentValidity.Invalid.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$makepayment$PaymentValidity = switchMap;
    }
}
