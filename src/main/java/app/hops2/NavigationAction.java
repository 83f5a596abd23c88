package app.hops2;

import E8.J6_2;

import org.jetbrains.annotations.NotNull;

public enum NavigationAction {
	Back,
	Close;

	/**
	 * Built once from values() at class load. getEntries always returns that same object.
	 */
	private static final dd.a_2 entries = J6_2.a(values());

	private NavigationAction(){
	}

	@NotNull
	public static dd.a_2 getEntries() {
		return entries;
	}
}
