package app.account.menu

/** The header row at the top of the account menu. */
object HeaderItem : SettingsEntry()
