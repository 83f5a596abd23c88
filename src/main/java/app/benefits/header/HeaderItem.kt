package app.benefits.header

/**
 * Header Data Class
 */
data class HeaderItem(val name: String, val title: String, val icon: String) : CardItem()
