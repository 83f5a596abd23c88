package app.account.menu;

/**
 * The feedback row of the account menu.
 */
public final class FeedbackItem extends MenuItem2 {
	public FeedbackItem(int iconRes, int titleRes, int colorRes, int defaultsMask, boolean showChevron, boolean showDivider) {
		super(iconRes, titleRes, colorRes, defaultsMask, showChevron, showDivider);
	}
}
