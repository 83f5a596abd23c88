package app.account.menu

/** The divider row between the account menu's groups. */
object DividerItem : SettingsEntry()
