/*
 * Exposes one shared INSTANCE of this y0_2 subtype, which adds no members.
 */
package app.network.http;

import E8.y0_2;

public final class SingletonOption extends y0_2 {
	public static final SingletonOption INSTANCE = new SingletonOption();
}
