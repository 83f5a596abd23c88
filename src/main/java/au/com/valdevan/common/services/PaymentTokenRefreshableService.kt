/*
 * Fetches the client token through the app repository on every run, with no stored time or refresh
 * window.
 */
package au.com.valdevan.common.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.priterix.AppDataManager as AppRepository
import timber.log.Timber

/**
 * An implementation of [CoroutineWorker] that fetches payment token
 */
class PaymentTokenRefreshableService(
    private val appRepo: AppRepository,
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        try {
            // Only a thrown exception changes the outcome; otherwise the job reports success.
            appRepo.fetchClientToken()

            @Suppress("BlockingMethodInNonBlockingContext")
            return Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch client token.")
            return Result.retry()
        }
    }
}
