package app.ui.cards2;

import E8.J6_2;

import org.jetbrains.annotations.NotNull;

/**
 * Two categories; their entries list is built once from values().
 */
public enum ResultCategory {
    Status, Navigation;

    private static final dd.a_2 $ENTRIES = J6_2.a(ResultCategory.values());

	@NotNull
	public static dd.a_2 getEntries() {
		return $ENTRIES;
	}
}
