package app.ui4

/**
 * A row of the claim summary list: a claim image, or one of the events (empty, default, flag, text).
 */
abstract class SummaryItem
