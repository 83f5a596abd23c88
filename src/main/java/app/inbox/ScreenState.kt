package app.inbox

/** The skeleton separator row. */
object ScreenState : InboxFilter()
