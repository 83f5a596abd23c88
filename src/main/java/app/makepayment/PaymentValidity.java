package app.makepayment;

import E8.J6_2;

import org.jetbrains.annotations.NotNull;

public enum PaymentValidity {
    Invalid,
    InvalidButPayable,
    Valid,
    ;

    @NotNull
    public static dd.a_2 getEntries() {
        return ENTRIES;
    }

    /**
     * Built once from values(), in declaration order: Invalid, InvalidButPayable, Valid.
     */
    private static final dd.a_2 ENTRIES = J6_2.a(values());
}
