/*
 * Runs as a WorkManager job that refreshes the language dictionary on a shorter window than the
 * other timed workers, 6 hours rather than 24. The last refresh time is read from and written to
 * the shared "commons" preferences. A thrown exception is logged and ends in a retry.
 */
package au.com.valdevan.common.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.priterix.AppDataManager as AppRepository
import app.common.core.util.needsRefresh
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * An implementation of [CoroutineWorker] that fetches language dictionary
 */
class LanguageRefreshableService(
    private val appRepo: AppRepository,
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    private val preferences by lazy {
        applicationContext.getSharedPreferences("commons", Context.MODE_PRIVATE)
    }

    override suspend fun doWork(): Result {
        try {
            val lastRefreshTime = preferences.getLong("langLastRefreshTime", 0L)

            // 6 hours is passed as 21,600,000 ms.
            if (needsRefresh(lastRefreshTime, TimeUnit.HOURS.toMillis(6L))) {
                appRepo.refreshLanguage()
                // Stamped only after refreshLanguage returns without throwing.
                preferences.edit().putLong(
                    "langLastRefreshTime",
                    System.currentTimeMillis()
                ).apply()
            }

            @Suppress("BlockingMethodInNonBlockingContext")
            return Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch lang.")
            return Result.retry()
        }
    }
}
