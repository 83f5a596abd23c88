/*
 * Base for account menu rows. It holds icon and title resources, a colour resource and chevron and
 * divider flags, and defaultsMask can override the last three.
 */
package app.account.menu;

import au.com.valdevan.R;

public abstract class MenuItem2 extends SettingsEntry {
	public final int iconRes;
	public final int titleRes;
	public final boolean showChevron;
	public final boolean showDivider;
	public final int colorRes;

	public MenuItem2(int iconRes, int titleRes, int colorRes, int defaultsMask, boolean showChevron, boolean showDivider) {
		// Bits 4, 8 and 16 of defaultsMask replace showChevron, showDivider and colorRes with their defaults
		boolean chevron = (defaultsMask & 4) != 0 ? false : showChevron;
		boolean divider = (defaultsMask & 8) != 0 ? false : showDivider;
		// Example: the singletons pass mask 28. 28 & 4, 28 & 8 and 28 & 16 are all non-zero, so
		// the chevron and divider end up false and the colour ends up as the default. Bits 1 and 2
		// are never read.
		int color = (defaultsMask & 0x10) != 0 ? R.color.account_menu_item_color : colorRes;
		this.iconRes = iconRes;
		this.titleRes = titleRes;
		this.showChevron = chevron;
		this.showDivider = divider;
		this.colorRes = color;
	}
}
