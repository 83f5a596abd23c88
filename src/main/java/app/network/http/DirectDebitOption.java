/*
 * Provides three separate shared instances of this y0_2 subtype, told apart only by the constant
 * that holds each.
 */
package app.network.http;

import E8.y0_2;

public final class DirectDebitOption extends y0_2 {
	public static final DirectDebitOption FIRST = new DirectDebitOption();
	public static final DirectDebitOption SECOND = new DirectDebitOption();
	public static final DirectDebitOption THIRD = new DirectDebitOption();
}
