package app.inbox

/** The skeleton message row. */
object AccountSection : InboxFilter()
