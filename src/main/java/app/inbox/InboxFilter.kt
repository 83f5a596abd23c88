package app.inbox

/** A row of the inbox list. */
abstract class InboxFilter
