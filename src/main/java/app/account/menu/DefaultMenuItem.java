/*
 * A MenuItem2 with no state of its own; its constructor forwards every argument unchanged.
 */
package app.account.menu;

public final class DefaultMenuItem extends MenuItem2 {

	public DefaultMenuItem(int iconRes, int titleRes, int colorRes, int defaultsMask, boolean showChevron, boolean showDivider) {
		super(iconRes, titleRes, colorRes, defaultsMask, showChevron, showDivider);
	}
}
