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
    private static final dd.a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static dd.a_2 getEntries() {
        return $ENTRIES;
    }
}
