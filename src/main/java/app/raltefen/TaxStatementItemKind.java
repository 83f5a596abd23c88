package app.raltefen;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TaxStatementItemKind {
    AccountSwitcher,
    StatementPrompt,
    StatementSection,
    Divider,
    Spacer;

    /**
     * Built once from values(). getEntries returns this same object on every call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
