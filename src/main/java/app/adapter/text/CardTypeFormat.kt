package app.adapter.text

/** A card type (e.g. "Visa", "American Express") as the icon key the payment cards look up; null stays null. */
fun String?.format(): String? = this?.lowercase()
