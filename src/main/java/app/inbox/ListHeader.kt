package app.inbox

/** The header row of the inbox list, also its skeleton header. */
object ListHeader : InboxFilter()
