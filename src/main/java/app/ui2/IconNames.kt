package app.ui2

/** The drawable of an icon name of the API (0 when unknown), called on the name. */
fun String.iconResIdForName(): Int = ViewStateHelper.iconResIdForName(this)
