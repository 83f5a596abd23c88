/*
 * Two navigation actions, Back and Close; entries wraps values() once, and getEntries returns that
 * shared list.
 */
package app.hops2;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NavigationAction {
	Back,
	Close;

	private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());

	private NavigationAction(){
	}

	@NotNull
	public static kotlin.enums.EnumEntries getEntries() {
		return entries;
	}
}
