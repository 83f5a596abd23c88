/*
 * Singleton MenuItem2 with the member-details icon and title. Equality checks only the type, so
 * every MemberDetailsItem equals INSTANCE.
 */
package app.account.menu;

import au.com.valdevan.R;

public final class MemberDetailsItem extends MenuItem2 {
	/**
	 * Mask 28 is 4 + 8 + 16, which turns off the chevron and divider and swaps colour 0 for the
	 * default menu colour.
	 */
	public static final MemberDetailsItem INSTANCE = new MemberDetailsItem(R.drawable.ic_account_member_details, R.string.account_menu_member_details, 0, 28, false, false);

	@Override
	public final boolean equals(Object other) {
		boolean result;
		if (this == other) {
			result = true;
		} else if (!(other instanceof MemberDetailsItem)) {
			result = false;
		} else {
			result = true;
		}

		return result;
	}

	@Override
	public final int hashCode() {
		// Fixed hash, consistent with equals ignoring fields.
		return -41917301;
	}

	@Override
	public final String toString() {
		return "MemberDetails";
	}

	public MemberDetailsItem(int iconRes, int titleRes, int colorRes, int defaultsMask, boolean showChevron, boolean showDivider) {
		super(iconRes, titleRes, colorRes, defaultsMask, showChevron, showDivider);
	}
}
