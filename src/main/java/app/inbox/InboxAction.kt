package app.inbox

/** A one-off action that the inbox screen carries out. */
abstract class InboxAction
