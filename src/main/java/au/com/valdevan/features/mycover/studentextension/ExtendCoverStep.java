/*
 * Enumerates four steps of the extend-cover flow, each carrying a string equal to its constant
 * name. getEntries exposes all of them in declaration order.
 */
package au.com.valdevan.features.mycover.studentextension;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ExtendCoverStep {
    BRAINTREE("BRAINTREE"),
    SUBMIT_QUOTE("SUBMIT_QUOTE"),
    GET_QUOTE("GET_QUOTE"),
    INVALID_DATE("INVALID_DATE");

    @NotNull
    private final String value;
    private static final kotlin.enums.EnumEntries ENTRIES;

    private ExtendCoverStep(String value) {
        this.value = value;
    }

    @NotNull public final String getValue() {
        return this.value;
    }

    @NotNull public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    static {
        // Built once from values(), so adding a constant updates the entries without other
        // changes.
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
