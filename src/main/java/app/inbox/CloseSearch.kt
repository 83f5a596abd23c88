package app.inbox

/** Closes the search view. */
object CloseSearch : InboxAction()
