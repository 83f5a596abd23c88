/*
 * Two result categories, Status and Navigation. getEntries returns one EnumEntries list, built
 * when the enum initialises.
 */
package app.ui.cards2;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ResultCategory {
    Status, Navigation;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(ResultCategory.values());

	@NotNull
	public static kotlin.enums.EnumEntries getEntries() {
		return $ENTRIES;
	}
}
