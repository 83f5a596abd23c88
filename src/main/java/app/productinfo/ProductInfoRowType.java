/*
 * Kinds of rows in the product-info list, from header through footer and spacer. getEntries
 * exposes them in declaration order.
 */
package app.productinfo;

import org.jetbrains.annotations.NotNull;

public enum ProductInfoRowType {
    Header,
    Empty,
    Section,
    Item,
    Panel,
    Footer,
    Spacer;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
