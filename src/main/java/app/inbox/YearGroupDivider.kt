package app.inbox

/** The divider row before each year group but the first. */
object YearGroupDivider : InboxFilter()
