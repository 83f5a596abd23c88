package app.ui.cards2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

/**
 * Reordering changes the ordinals that CardSizeMappings keys on.
 */
public enum CardSize {
    Normal,
    Large;

    /**
     * Created once, so getEntries always returns this instance.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        EnumEntries entries = $ENTRIES;
        return entries;
    }
}
