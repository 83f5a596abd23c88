/*
 * Singleton MenuItem2 with the info icon and the important-information title. Equality checks only
 * the type, so every instance counts as equal to INSTANCE.
 */
package app.account.menu;

import au.com.valdevan.R;

public final class ImportantInformationItem extends MenuItem2 {
	/**
	 * Mask 28 sets bits 4, 8 and 16, so the chevron and divider are false and the colour is the
	 * default menu colour, whatever the arguments say.
	 */
	public static final ImportantInformationItem INSTANCE = new ImportantInformationItem(R.drawable.info, R.string.account_menu_important_information, 0, 28, false, false);

	@Override
	public final boolean equals(Object other) {
		boolean result;
		if (this == other) {
			result = true;
		} else if (!(other instanceof ImportantInformationItem)) {
			result = false;
		} else {
			result = true;
		}

		return result;
	}

	@Override
	public final int hashCode() {
		// Constant hash, consistent with the type-only equals above.
		return -1975958521;
	}

	@Override
	public final String toString() {
		return "ImportantInformation";
	}

	public ImportantInformationItem(int iconRes, int titleRes, int colorRes, int defaultsMask, boolean showChevron, boolean showDivider) {
		super(iconRes, titleRes, colorRes, defaultsMask, showChevron, showDivider);
	}
}
