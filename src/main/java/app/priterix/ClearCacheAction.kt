package app.priterix

import timber.log.Timber

/**
 * Action to clear all cached data
 */
class ClearCacheAction(
    private val store: AppDataManager,
) {
    /**
     * Only the home and health caches are cleared.
     */
    suspend operator fun invoke() {
        store.homeCache.clear()
        store.healthCache.clear()
        Timber.d("Data store cache cleared")
    }
}
