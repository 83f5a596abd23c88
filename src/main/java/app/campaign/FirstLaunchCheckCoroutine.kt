package app.campaign

import Ie.q
import app.support.storeEntry
import kotlinx.coroutines.CoroutineScope

/**
 * Reads whether this rule is hit for the first time and marks it as seen afterwards.
 */
class FirstLaunchCheckCoroutine(
    val store: ConsentEventStore,
    val ruleIndex: Int
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val key = "FirstLaunch:" + store.campaignId + ruleIndex
        val stored: String? = store.defaultEventDao.observeTrackingValue(key).q()
        // A missing key means first launch; only a stored "true", ignoring case, is true.
        val firstLaunch = if (stored != null) stored.toBoolean() else true
        // Written every call, so later calls return false.
        storeEntry(store.defaultEventDao, key, "false").q()
        return firstLaunch
    }
}
