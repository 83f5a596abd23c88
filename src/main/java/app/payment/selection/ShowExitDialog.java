/*
 * Singleton DirectDebitEvent that triggers the unsaved-changes exit dialog. Every ShowExitDialog
 * equals every other.
 */
package app.payment.selection;

import app.directdebit.DirectDebitEvent;

public final class ShowExitDialog implements DirectDebitEvent {
	public static final ShowExitDialog INSTANCE = new ShowExitDialog();

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ShowExitDialog)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// The hash is constant, which keeps it consistent with the class-based equals.
		return -815924218;
	}

	@Override
	public final String toString() {
		return "ShowExitDialog";
	}
}
