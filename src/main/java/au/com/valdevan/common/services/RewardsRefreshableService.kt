/*
 * Fetches the rewards session on every run, with no timestamp or window.
 */
package au.com.valdevan.common.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.common.core.data.repository.RewardsRepository
import app.common.core.util.api.ApiSuccess
import timber.log.Timber

/**
 * An implementation of [CoroutineWorker] that fetches the rewards session
 */
class RewardsRefreshableService(
    private val rewardsRepo: RewardsRepository,
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        try {
            val result = rewardsRepo.fetchRewardsSession()

            @Suppress("BlockingMethodInNonBlockingContext")
            return if (result is ApiSuccess) {
                Result.success()
            } else {
                Result.retry()
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch rewards session.")
            return Result.retry()
        }
    }
}
