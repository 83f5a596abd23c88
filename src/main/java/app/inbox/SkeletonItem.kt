package app.inbox

/** The skeleton message row. */
object SkeletonItem : InboxFilter()
