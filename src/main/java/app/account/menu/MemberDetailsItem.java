package app.account.menu;

public final class MemberDetailsItem extends MenuItem2 {
	/**
	 * Mask 28 sets bits 4, 8 and 16, so chevron, divider and colour all take defaults.
	 */
	public static final MemberDetailsItem INSTANCE = new MemberDetailsItem(2131231061, 2132017185, 0, 28, false, false);

	/**
	 * Every MemberDetailsItem equals every other one, consistent with the fixed hash code below.
	 */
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
