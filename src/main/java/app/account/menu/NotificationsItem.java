/*
 * Singleton MenuItem2 with the notifications icon and title. Equality checks only the type, so any
 * NotificationsItem equals INSTANCE.
 */
package app.account.menu;

import au.com.valdevan.R;

public final class NotificationsItem extends MenuItem2 {
	/**
	 * Mask 28 sets all three default bits, so the chevron and divider end up false and the colour
	 * is the default menu colour.
	 */
	public static final NotificationsItem INSTANCE = new NotificationsItem(R.drawable.ic_account_notifications, R.string.account_menu_notifications, 0, 28, false, false);

	@Override
	public final boolean equals(Object other) {
		boolean result;
		if (this == other) {
			result = true;
		} else if (!(other instanceof NotificationsItem)) {
			result = false;
		} else {
			result = true;
		}

		return result;
	}

	@Override
	public final int hashCode() {
		// Constant hash, matching the type-only equals.
		return 1201814315;
	}

	@Override
	public final String toString() {
		return "Notifications";
	}

	public NotificationsItem(int iconRes, int titleRes, int colorRes, int defaultsMask, boolean showChevron, boolean showDivider) {
		super(iconRes, titleRes, colorRes, defaultsMask, showChevron, showDivider);
	}
}
