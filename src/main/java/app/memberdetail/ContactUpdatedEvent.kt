package app.memberdetail

/** The member's contact details were updated. */
object ContactUpdatedEvent : ComponentProvider
