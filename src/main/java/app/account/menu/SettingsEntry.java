package app.account.menu;

/** An entry of the account menu. */
public abstract class SettingsEntry {
}
