package app.account.menu;

public final class ContactUsItem extends MenuItem2 {
	/**
	 * Mask 28 means the passed colour and both flags are ignored in favour of MenuItem2 defaults.
	 */
	public static final ContactUsItem INSTANCE = new ContactUsItem(2131231066, 2132017443, 0, 28, false, false);

	/**
	 * Any two ContactUsItem instances are equal, matching the constant hash code.
	 */
	@Override
	public final boolean equals(Object other) {
		boolean result;
		if (this == other) {
			result = true;
		} else if (!(other instanceof ContactUsItem)) {
			result = false;
		} else {
			result = true;
		}

		return result;
	}

	@Override
	public final int hashCode() {
		return 474343073;
	}

	@Override
	public final String toString() {
		return "ContactUs";
	}

	public ContactUsItem(int iconRes, int titleRes, int colorRes, int defaultsMask, boolean showChevron, boolean showDivider) {
		super(iconRes, titleRes, colorRes, defaultsMask, showChevron, showDivider);
	}
}
