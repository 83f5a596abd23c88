/*
 * Data class pairing a name and an optional description with item edges.
 */
package app.support3

import app.selection.ItemEdges

data class NamedPosition(val name: String, val description: String?, val position: ItemEdges)
