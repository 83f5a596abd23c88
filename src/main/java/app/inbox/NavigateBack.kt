package app.inbox

/** Leaves the inbox screen. */
object NavigateBack : InboxAction()
