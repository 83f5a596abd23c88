/*
 * Singleton MenuItem2 with the tax-statement icon and title. It uses the same type-only equality
 * as the other menu singletons.
 */
package app.account.menu;

import au.com.valdevan.R;

public final class RalteFenItem extends MenuItem2 {
	/**
	 * Mask 28 makes the chevron and divider false and sets the default menu colour, regardless of
	 * the 0 and false passed here.
	 */
	public static final RalteFenItem INSTANCE = new RalteFenItem(R.drawable.ic_account_tax_statement, R.string.account_menu_tax_statements, 0, 28, false, false);

	/**
	 * Every RalteFenItem equals every other one, consistent with the fixed hash code below.
	 */
	@Override
	public final boolean equals(Object other) {
		boolean result;
		if (this == other) {
			result = true;
		} else if (!(other instanceof RalteFenItem)) {
			result = false;
		} else {
			result = true;
		}

		return result;
	}

	@Override
	public final int hashCode() {
		return 783150386;
	}

	@Override
	public final String toString() {
		// Same text as the AccountSection constant's name.
		return "RalteFen";
	}

	public RalteFenItem(int iconRes, int titleRes, int colorRes, int defaultsMask, boolean showChevron, boolean showDivider) {
		super(iconRes, titleRes, colorRes, defaultsMask, showChevron, showDivider);
	}
}
