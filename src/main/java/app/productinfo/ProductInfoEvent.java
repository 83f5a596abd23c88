package app.productinfo;

import org.jetbrains.annotations.NotNull;

/**
 * Adding a constant here makes ScrollToTopCollector throw for it.
 */
public enum ProductInfoEvent {
    ScrollToTop;

    private static final dd.a_2 $ENTRIES = E8.J6_2.a(values());

    @NotNull
    public static dd.a_2 getEntries() {
        return $ENTRIES;
    }
}
