/*
 * Defines three lock options, each carrying a fixed string code, and exposes them as Kotlin
 * EnumEntries in declaration order.
 */
package app.inject;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LockType {
    None("0"),
    Pin("1"),
    Biometric("2");
    @NotNull
    public static final LockTypeCompanion Companion = new LockTypeCompanion();
    /**
     * Built once from values() when the class initialises, so getEntries returns the same list on
     * every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    LockType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
