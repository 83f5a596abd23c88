package focus

import app.util.FocusNode
import util.focusNode

/**
 * Focus targets sort first. Two targets are ordered by the zIndex of the first ancestors where
 * their root paths differ.
 */
internal object FocusOrderComparator : Comparator<FocusTarget> {
    override fun compare(
        focusTarget1: FocusTarget,
        focusTarget2: FocusTarget
    ): Int {
        return when {
            focusTarget1.isFocusTarget && focusTarget2.isFocusTarget -> {
                val node1 = focusTarget1.focusNode
                val node2 = focusTarget2.focusNode
                if (node1 == node2) {
                    0
                } else {
                    val path1 = ancestors(node1)
                    val path2 = ancestors(node2)
                    // The first nodes where the two paths from the root differ decide the order.
                    for (depth in 0..minOf(path1.size - 1, path2.size - 1)) {
                        if (path1[depth] != path2[depth]) {
                            return path1[depth].zIndex.compareTo(path2[depth].zIndex)
                        }
                    }
                    // Reached when one path is a prefix of the other, which happens when one node
                    // is an ancestor of the other or exactly one node is null.
                    throw IllegalStateException("Could not find a common ancestor between the two FocusModifiers.")
                }
            }
            // Focus targets come before everything else.
            focusTarget1.isFocusTarget -> -1
            focusTarget2.isFocusTarget -> 1
            else -> 0
        }
    }

    /** Returns the node and its ancestors, starting at the root. */
    private fun ancestors(node: FocusNode?): MutableList<FocusNode> =
        mutableListOf<FocusNode>().apply {
            var it: FocusNode? = node
            while (it != null) {
                // Inserting at the front puts the root at index 0.
                add(0, it)
                it = it.getParent()
            }
        }
}
