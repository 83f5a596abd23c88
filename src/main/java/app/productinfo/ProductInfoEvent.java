/*
 * Single-value event type. ScrollToTopCollector scrolls the list when a state's event is
 * ScrollToTop.
 */
package app.productinfo;

import org.jetbrains.annotations.NotNull;

public enum ProductInfoEvent {
    ScrollToTop;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
