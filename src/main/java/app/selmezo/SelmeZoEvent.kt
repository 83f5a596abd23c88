package app.selmezo

/** An event of the SelmeZo screen. */
interface SelmeZoEvent
