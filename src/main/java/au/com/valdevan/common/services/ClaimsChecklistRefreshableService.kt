/*
 * Runs as a WorkManager job that refreshes the claims checklist at most once per 24-hour window,
 * tracked by a timestamp in the shared "commons" preferences. doWork reads the stored time, asks
 * needsRefresh whether the window has passed, calls the repository and only then records the new
 * time. Any exception is logged and turned into a retry.
 */
package au.com.valdevan.common.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.priterix.ClaimsRepository
import app.common.core.util.needsRefresh
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * An implementation of [CoroutineWorker] that fetches claims checklist
 */
class ClaimsChecklistRefreshableService(
    private val claimsRepo: ClaimsRepository,
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    /**
     * Same preferences file as the other refresh workers; each worker keeps its own key inside it.
     */
    private val preferences by lazy {
        applicationContext.getSharedPreferences("commons", Context.MODE_PRIVATE)
    }

    override suspend fun doWork(): Result {
        try {
            // A missing key reads as 0L.
            val lastRefreshTime = preferences.getLong("claimsChecklistLastRefreshTime", 0L)

            if (needsRefresh(lastRefreshTime, TimeUnit.HOURS.toMillis(24L))) {
                claimsRepo.refreshChecklist()
                // Stamped only after refreshChecklist returns without throwing, so a failure keeps
                // the old time and the retried run fetches again.
                preferences.edit().putLong(
                    "claimsChecklistLastRefreshTime",
                    System.currentTimeMillis()
                ).apply()
            }

            @Suppress("BlockingMethodInNonBlockingContext")
            return Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch claims checklist.")
            return Result.retry()
        }
    }
}
