/*
 * Pairs a title with a value, with data class equality and copy.
 */
package agr.update.result

data class TitleValue(val title: String, val value: String)
