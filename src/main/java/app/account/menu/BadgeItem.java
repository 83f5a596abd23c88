/*
 * A settings entry that carries a single count, set at construction.
 */
package app.account.menu;

public final class BadgeItem extends SettingsEntry {
	public final int count;

	public BadgeItem(int count) {
		this.count = count;
	}
}
