package app.ui.cards2;

import E8.J6_2;

import org.jetbrains.annotations.NotNull;

public enum CardContentType {
    Text,
    ImageTop;

    /**
     * Built once from values(), so the order matches declaration: Text, then ImageTop.
     */
    private static final dd.a_2 entries = J6_2.a(values());

    @NotNull
    public static dd.a_2 getEntries() {
        return entries;
    }
}
