/*
 * Bidirectional iterator over a trie of arrays, where each level is chosen by a 5-bit segment of
 * the element index. The path field holds one node per level, from the root at slot 0 down to the
 * leaf containing index. The next and previous methods move index and then refresh only the levels
 * whose segments changed. The reachedEnd flag marks index == size, while the path stays on the
 * last element's leaf.
 */
package app.collections

import app.adapter.text.TrieIndexing

internal class TrieIterator(
    root: Array<Any?>,
    index: Int,
    size: Int,
    @JvmField
    var height: Int
) : TrieIteratorBase(
    index,
    size,
) {
    @JvmField
    var path = arrayOfNulls<Any?>(height)

    @JvmField
    var reachedEnd = index == size

    init {
        path[0] = root
        // At the end position, the path is filled for index - 1, so previous() can read the last
        // element without refilling.
        fillPath(index - if (reachedEnd) 1 else 0, 1)
    }

    @Suppress("UNCHECKED_CAST")
    fun currentElement(): Any? {
        // The low 5 bits select the slot within the leaf node.
        return (path[height - 1] as Array<Any?>)[index and 0x1f]
    }

    @Suppress("UNCHECKED_CAST")
    fun fillPath(n: Int, startLevel: Int) {
        // Level i is chosen with shift (height - i) * 5. For example, with height 3 and startLevel
        // 1, level 1 uses shift 10 and the leaf at level 2 uses shift 5.
        var shift = (height - startLevel) * 5
        for (i in startLevel until height) {
            path[i] = (path[i - 1] as Array<Any?>)[TrieIndexing.indexSegment(n, shift)]
            shift -= 5
        }
    }

    // Refills the path below the deepest level whose segment of the current index no longer equals n.
    fun alignPath(n: Int) {
        var shift = 0
        while (TrieIndexing.indexSegment(index, shift) == n) {
            shift += 5
        }
        if (shift > 0) {
            // With k matching segments (shift = 5k), this refills levels height - k through height
            // - 1. For example, with height 3 and k = 1, only the leaf is refilled.
            val level = height - 1 - shift / 5
            fillPath(index, level + 1)
        }
    }

    override fun next(): Any? {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val currentElement = currentElement()
        index++
        if (index == size) {
            // The path is not advanced here, so it still points at the leaf holding size - 1.
            reachedEnd = true
        } else {
            alignPath(0)
        }
        return currentElement
    }

    override fun previous(): Any? {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        index--
        if (reachedEnd) {
            // Coming back from the end needs no refill, because the path was left on the last
            // element's leaf.
            reachedEnd = false
        } else {
            // Passes 31, the all-ones segment, so levels whose segments wrapped when index was
            // decremented are reloaded.
            alignPath((1 shl 5) - 1)
        }
        return currentElement()
    }
}
