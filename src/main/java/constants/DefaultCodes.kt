package constants

/** Set of the default codes. */
val defaultCodes: Set<Int> = setOf(7, 20)
