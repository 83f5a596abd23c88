/*
 * Enumerates two cache modes, each carrying a fixed string value: NO_CACHE carries "no-cache".
 * getEntries exposes both constants as a Kotlin EnumEntries list.
 */
package app.api;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CacheMode {
    NO_CACHE("no-cache"),
    WITH_CACHE("");

    /**
     * Built once from values(), so every getEntries call returns this same list.
     */
    private static final EnumEntries<CacheMode> entries = EnumEntriesKt.enumEntries(CacheMode.values());

    @NotNull
    private final String value;

    CacheMode(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<CacheMode> getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
