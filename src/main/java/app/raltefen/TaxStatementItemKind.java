/*
 * Enumerates five item kinds for tax statement content and builds their EnumEntries once, which
 * getEntries returns.
 */
package app.raltefen;

import app.adapter.text.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum TaxStatementItemKind {
    AccountSwitcher,
    StatementPrompt,
    StatementSection,
    Divider,
    Spacer;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
