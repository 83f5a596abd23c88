package app.selection

import app.ui.EdgeFlag

/**
 * Where a row stands in its card group: the corners that are rounded ([payload]) and whether a
 * divider follows it ([flagged]).
 */
data class ItemEdges(@JvmField val payload: EdgeFlag, @JvmField val flagged: Boolean = false)
