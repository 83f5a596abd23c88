/*
 * Holds a binary search over intervals sorted by startIndex, and a builder that runs a block on a
 * new MapStore and wraps its entries in a ReadOnlyProviderMap.
 */
package app.support

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.runtime.collection.MutableVector
import app.di2.MapStore
import app.di2.ReadOnlyProviderMap

// Binary search for the interval whose start index is the greatest one not above i.
@OptIn(ExperimentalFoundationApi::class)
private fun findIndex(i: Int, intervals: MutableVector<*>): Int {
    // Example with starts 0, 5 and 10 and i = 7: at mid 1, 5 < 7 sets lo to 2, and since 10 > 7,
    // lo falls back to 1. An empty vector returns 0.
    var lo = 0
    var hi = intervals.size - 1
    while (true) {
        if (lo >= hi) break
        val mid = ((hi - lo) / 2) + lo
        val midVal = (intervals[mid] as IntervalList.Interval<*>).startIndex
        when {
            midVal == i -> { lo = mid; break }
            midVal < i -> {
                lo = mid + 1
                // mid is always below hi here, so lo stays inside the vector.
                if (i < (intervals[lo] as IntervalList.Interval<*>).startIndex) {
                    lo = mid
                    break
                }
            }
            else -> hi = mid - 1
        }
    }
    return lo
}

fun build(block: MapStore.() -> Unit): ReadOnlyProviderMap {
    val builder = MapStore()
    block.invoke(builder)
    return ReadOnlyProviderMap(builder.entries)
}
