package app.inbox

/** The skeleton separator row. */
object SkeletonSeparator : InboxFilter()
