/*
 * A SettingsEntry subclass with no state, told apart from other entries by its type alone.
 */
package app.account.menu;

public final class SeparatorItem extends SettingsEntry {
}
