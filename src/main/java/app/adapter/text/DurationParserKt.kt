package app.adapter.text

/**
 * Parses a duration made of a number and a unit suffix (h, m, s or d).
 * @param time The value to parse, for example "30m".
 * @return The duration in seconds, or -1 if no number or no unit suffix is found.
 */
internal fun parseDurationSeconds(time: String): Int {
    val timevalue = Regex("\\d+").find(time, 0)
    // The unit is looked for only when a number was found, and it must be the last character.
    val timevalueregex = if (timevalue != null) Regex("[hmds]$").find(time, 0) else null

    return if (timevalue == null || timevalueregex == null) {
        -1
    } else {
        val numericValue = timevalue.value.toInt()
        // For example, "30m" gives 30 × 60 = 1800, and "2h" gives 2 × 3600 = 7200.
        val multiplier = when (timevalueregex.value) {
            "h" -> 60 * 60
            "m" -> 60
            "d" -> 24 * 60 * 60
            "s" -> 1
            else -> 60  // Unreachable: the pattern only admits h, m, d and s
        }
        numericValue * multiplier
    }
}
