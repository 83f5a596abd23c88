/*
 * Runs as a WorkManager job that refreshes disclaimers when none are cached or when 24 hours have
 * passed since the last successful fetch. Unlike the other timed workers, the new time is stored
 * only when the repository reports ApiSuccess. A thrown exception is logged and leads to a retry.
 */
package au.com.valdevan.common.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.priterix.AppDataManager as AppRepository
import app.common.core.util.api.ApiSuccess
import app.common.core.util.needsRefresh
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * An implementation of [CoroutineWorker] that fetches disclaimers
 */
class DisclaimerRefreshableService(
    private val appRepo: AppRepository,
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    private val preferences by lazy {
        applicationContext.getSharedPreferences("commons", Context.MODE_PRIVATE)
    }

    override suspend fun doWork(): Result {
        try {
            val lastRefreshTime = preferences.getLong("disclaimerLastRefreshTime", 0L)

            // The null check comes first and short-circuits, so an empty cache forces a fetch even
            // inside the window.
            if (appRepo.cachedDisclaimers == null ||
                needsRefresh(
                    lastRefreshTime,
                    TimeUnit.HOURS.toMillis(24L)
                )
            ) {
                val result = appRepo.refreshDisclaimers()
                // Any result other than ApiSuccess leaves the old time in place, so the next run
                // fetches again; the job itself still reports success.
                if (result is ApiSuccess) {
                    preferences.edit().putLong(
                        "disclaimerLastRefreshTime",
                        System.currentTimeMillis()
                    ).apply()
                }
            }

            @Suppress("BlockingMethodInNonBlockingContext")
            return Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch disclaimers.")
            return Result.retry()
        }
    }
}
