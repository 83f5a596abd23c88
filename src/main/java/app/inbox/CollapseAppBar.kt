package app.inbox

/** Collapses the app bar of the inbox screen. */
object CollapseAppBar : InboxAction()
