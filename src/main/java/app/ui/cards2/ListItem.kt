package app.ui.cards2

/**
 * A row of a list section: a Button or a Subtitle.
 */
sealed class RowItem
