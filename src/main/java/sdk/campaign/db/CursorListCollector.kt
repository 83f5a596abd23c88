/*
 * Collects one cursor from upstream, maps every row to a Campaign through
 * EventRepository.cursorToEvent and forwards the list to source: unsorted when kind is 0,
 * otherwise sorted with SortComparator(16).
 */
package sdk.campaign.db

import android.database.Cursor
import app.ui.SortComparator
import campaign.Campaign
import kotlinx.coroutines.flow.FlowCollector

class CursorListCollector(
    val source: FlowCollector<Any?>,
    val mapper: EventRepository,
    val kind: Int
) : FlowCollector<Cursor> {
    override suspend fun emit(value: Cursor) {
        val rows = mutableListOf<Campaign>()
        // use closes the cursor even if mapping a row throws; an empty cursor still emits an empty
        // list.
        value.use { cursor ->
            if (cursor.count != 0) {
                while (cursor.moveToNext()) {
                    rows.add(EventRepository.Companion.cursorToEvent(mapper, cursor))
                }
            }
        }
        when (kind) {
            0 -> source.emit(rows.toList())
            else -> source.emit(rows.toList().sortedWith(SortComparator(16)))
        }
    }
}
