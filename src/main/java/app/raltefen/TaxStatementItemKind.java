package app.raltefen;

import app.adapter.text.EnumEntriesFactory;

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
    private static final dd.a_2 $ENTRIES = EnumEntriesFactory.enumEntries(values());

    @NotNull
    public static dd.a_2 getEntries() {
        return $ENTRIES;
    }
}
