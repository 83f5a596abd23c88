package app.benefits.header

/**
 * Header Data Class
 */
data class HeaderItem(val description: String, val header: String, val icon: String) : CardItem()
