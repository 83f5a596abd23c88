/*
 * Singleton MenuItem2 with the member-card icon and title. Any MemberCardItem equals any other,
 * and toString gives a fixed label that differs from the class name.
 */
package app.account.menu;

import au.com.valdevan.R;

public final class MemberCardItem extends MenuItem2 {
	/**
	 * Mask 28 forces the chevron and divider off and picks the default menu colour in place of
	 * colorRes 0.
	 */
	public static final MemberCardItem INSTANCE = new MemberCardItem(R.drawable.ic_account_member_card, R.string.account_menu_member_card, 0, 28, false, false);

	@Override
	public final boolean equals(Object other) {
		boolean result;
		if (this == other) {
			result = true;
		} else if (!(other instanceof MemberCardItem)) {
			result = false;
		} else {
			result = true;
		}

		return result;
	}

	@Override
	public final int hashCode() {
		// Constant, matching the type-only equality.
		return 27890234;
	}

	@Override
	public final String toString() {
		return "NibCard";
	}

	public MemberCardItem(int iconRes, int titleRes, int colorRes, int defaultsMask, boolean showChevron, boolean showDivider) {
		super(iconRes, titleRes, colorRes, defaultsMask, showChevron, showDivider);
	}
}
