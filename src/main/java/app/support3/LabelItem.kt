package app.support3

/**
 * A plain text row, such as a benefit's limit.
 */
class LabelItem(val text: Any?)
