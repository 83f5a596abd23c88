package app.productinfo;

import org.jetbrains.annotations.NotNull;

/**
 * Declaration order sets the ordinals and the order returned by getEntries().
 */
public enum ProductInfoRowType {
    Header,
    Empty,
    Section,
    Item,
    Panel,
    Footer,
    Spacer;

    private static final dd.a_2 $ENTRIES = E8.J6_2.a(values());

    @NotNull
    public static dd.a_2 getEntries() {
        return $ENTRIES;
    }
}
