package au.com.valdevan.features.mycover.studentextension;

import E8.J6_2;

import org.jetbrains.annotations.NotNull;

/**
 * Each step's value string is exactly its constant name.
 */
public enum ExtendCoverStep {
    BRAINTREE("BRAINTREE"),
    SUBMIT_QUOTE("SUBMIT_QUOTE"),
    GET_QUOTE("GET_QUOTE"),
    INVALID_DATE("INVALID_DATE");

    @NotNull
    private final String value;
    private static final dd.a_2 ENTRIES;

    private ExtendCoverStep(String value) {
        this.value = value;
    }

    @NotNull public final String getValue() {
        return this.value;
    }

    @NotNull public static dd.a_2 getEntries() {
        return ENTRIES;
    }

    static {
        // ENTRIES is built once from values() when the class initializes.
        ENTRIES = J6_2.a(values());
    }
}
