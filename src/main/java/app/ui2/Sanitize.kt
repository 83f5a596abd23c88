package app.ui2

/** A preference value with the blanks at its ends cut off. */
fun sanitize(value: String?): String? = value?.trim()
