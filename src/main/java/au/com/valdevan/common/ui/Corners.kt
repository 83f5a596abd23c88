package au.com.valdevan.common.ui

/** Which corners of a row in a grouped section are rounded. */
enum class Corner {
    ALL,
    TOP,
    BOTTOM,
    NONE
}

/**
 * A row's place in its section (ClaimsHistoryViewModel): the rounded [corner] and whether a
 * divider follows it (true for every row but a section's last).
 */
data class Corners(val corner: Corner, val showDivider: Boolean)
