package app.selmezo

/** No pending event: the screen was just opened. */
object NoOpEvent : SelmeZoEvent
