/*
 * Singleton MenuItem2 with the payment-settings icon and title. Any two PaymentSettingsItem values
 * compare equal, because equals checks only the type.
 */
package app.account.menu;

import au.com.valdevan.R;

public final class PaymentSettingsItem extends MenuItem2 {
	/**
	 * With mask 28 the false flags and colour 0 passed here are overridden to false and the
	 * default menu colour.
	 */
	public static final PaymentSettingsItem INSTANCE = new PaymentSettingsItem(R.drawable.ic_account_payment_settings, R.string.account_menu_payment_settings, 0, 28, false, false);

	@Override
	public final boolean equals(Object other) {
		boolean result;
		if (this == other) {
			result = true;
		} else if (!(other instanceof PaymentSettingsItem)) {
			result = false;
		} else {
			result = true;
		}

		return result;
	}

	@Override
	public final int hashCode() {
		// Fixed, consistent with equals ignoring all fields.
		return 1564282316;
	}

	@Override
	public final String toString() {
		return "PaymentSettings";
	}

	public PaymentSettingsItem(int iconRes, int titleRes, int colorRes, int defaultsMask, boolean showChevron, boolean showDivider) {
		super(iconRes, titleRes, colorRes, defaultsMask, showChevron, showDivider);
	}
}
