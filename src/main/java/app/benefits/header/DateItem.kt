/*
 * A card item holding one nullable date, compared by value.
 */
package app.benefits.header

data class DateItem(val date: String?) : CardItem()
