/*
 * Defines a singleton MenuItem2 with the contact-us icon and title. Equality checks only the type,
 * so any ContactUsItem equals INSTANCE.
 */
package app.account.menu;

import au.com.valdevan.R;

public final class ContactUsItem extends MenuItem2 {
	/**
	 * Mask 28 is 4 + 8 + 16, so MenuItem2 forces the chevron and divider off and replaces colorRes
	 * 0 with the default menu colour.
	 */
	public static final ContactUsItem INSTANCE = new ContactUsItem(R.drawable.ic_account_contact_us, R.string.account_menu_contact_us, 0, 28, false, false);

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
		// Fixed because equals ignores every field, which keeps equal items at equal hashes.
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
