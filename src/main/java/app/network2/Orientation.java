/*
 * Lists the two screen orientations, each with a readable label from getValue; for example,
 * LANDSCAPE gives "Landscape".
 */
package app.network2;

import app.adapter.text.EnumEntriesFactory;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum Orientation {
    PORTRAIT("Portrait"),
    LANDSCAPE("Landscape");

    /**
     * Built once from values() when the enum loads, so getEntries returns this same object on
     * every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());
    @NotNull
    private final String value;

    Orientation(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

}
