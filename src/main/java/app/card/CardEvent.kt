package app.card

/** An event of the member card screen. */
abstract class CardEvent
