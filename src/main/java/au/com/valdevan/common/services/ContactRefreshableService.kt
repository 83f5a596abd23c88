/*
 * Runs as a WorkManager job that refreshes contacts through the account repository once the
 * 24-hour window since the last stored refresh has passed. The timestamp sits under its own key in
 * the shared "commons" preferences. A thrown exception skips the stamp, is logged and makes
 * WorkManager retry.
 */
package au.com.valdevan.common.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.common.core.data.repository.AccountRepository
import app.common.core.util.needsRefresh
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * An implementation of [CoroutineWorker] that fetches contacts
 */
class ContactRefreshableService(
    private val accountRepo: AccountRepository,
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    private val preferences by lazy {
        applicationContext.getSharedPreferences("commons", Context.MODE_PRIVATE)
    }

    override suspend fun doWork(): Result {
        try {
            // Defaults to 0L when no refresh has been recorded yet.
            val lastRefreshTime = preferences.getLong("contactLastRefreshTime", 0L)

            if (needsRefresh(lastRefreshTime, TimeUnit.HOURS.toMillis(24L))) {
                accountRepo.refreshContacts()
                // Written only once refreshContacts has returned normally.
                preferences.edit().putLong(
                    "contactLastRefreshTime",
                    System.currentTimeMillis()
                ).apply()
            }

            @Suppress("BlockingMethodInNonBlockingContext")
            return Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch contacts.")
            return Result.retry()
        }
    }
}
