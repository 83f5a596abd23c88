package app.campaign

import Ie.q
import app.support.storeEntry
import kotlinx.coroutines.CoroutineScope

/**
 * Increments the stored occurrence count of a rule and returns the new value.
 */
class OccurrenceCountCoroutine(
    val store: OccurrenceEventStore,
    val ruleIndex: Int
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        // Example: campaign "c1" and rule 2 give key "Occurrence:c12".
        val key = "Occurrence:" + store.campaignId + ruleIndex
        val stored: String? = store.defaultEventDao.observeTrackingValue(key).q()
        // The first call stores 1; non-numeric stored text throws NumberFormatException.
        val count = (if (stored != null) stored.toInt() else 0) + 1
        storeEntry(store.defaultEventDao, key, count.toString()).q()
        return count
    }
}
