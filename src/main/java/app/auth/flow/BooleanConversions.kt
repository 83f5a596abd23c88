package app.auth.flow

/** A config toggle that the API left out reads as off. */
fun Boolean?.toBoolean(): Boolean = this == true

fun Boolean?.toBooleanValue(): Boolean = this == true
