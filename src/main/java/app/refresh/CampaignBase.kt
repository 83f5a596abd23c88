package app.refresh

import app.config.RetryConfigReader
import coroutines.core.CoroutineLauncher
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope as AppScope
import android.content.SharedPreferences
import java.util.Timer
import timber.log.Timber

/**
 * The refreshable service that the background refreshers extend: it launches their fetch job once
 * at a time, retries it, and schedules it on a timer. (The feedback SDK's page presenter and
 * campaign tree node, which the decompiler merged in under this name, stand in CampaignBase.2.kt.)
 */
abstract class CampaignBase {

    @Synchronized
    open fun clearCache(){
        // Needs model to be an AppScope; any other model fails the cast.
        CoroutineLauncher.cancelAll((model as AppScope).coroutineContext)
    }

    companion object {

        fun launchJob(
            presentable: CampaignBase,
            asyncJob: Boolean = false,
            onFinish: ((Exception) -> Any?)? = null,
            onErr: (suspend () -> Unit)? = null,
            block: suspend () -> Unit
        ) {
            // Locks the same monitor as the @Synchronized instance methods, so starting a job
            // cannot interleave with clearCache or scheduling.
            synchronized(presentable) {
                // Only start a new job when none is running.
                val job: Job? = presentable.link as Job?
                if (job == null || !job.isActive) {

                    presentable.link = if (asyncJob) {
                        app.ui2.CoroutineLauncher.launch(presentable.model as AppScope) {
                            RefreshHelperAction(
                                presentable,
                                block,
                                onFinish,
                                onErr.let { onErr }
                            )()
                        }
                    } else {
                        app.ui2.CoroutineLauncher.launch(
                            presentable.model as AppScope,
                            ErrorCallbackAction(onFinish, null) as suspend (Exception) -> Unit
                        ) { SuspendInvoker(block)() }
                    }

                }
            }
        }

        suspend fun retryOnFailure(
            presentable: CampaignBase,
            fetchOperation: suspend () -> Unit,
            onFail: ((Exception) -> Any?)?,
            onRetriesExhausted: (suspend () -> Unit)?
        ) {
            val maxRetry = (presentable.tail as RetryConfigReader?)?.getMaxRetry()
                ?: throw UninitializedPropertyAccessException("lateinit property retryConfigProvider has not been initialized")
            // Runs at most maxRetry attempts and stops at the first success. With maxRetry 3 and
            // two failures, onFail runs twice and onRetriesExhausted is skipped. With 0 or less,
            // fetchOperation never runs and onRetriesExhausted runs at once.
            repeat(maxRetry) {
                try {
                    fetchOperation()
                    return
                } catch (e: Exception) {
                    onFail?.invoke(e)
                }
            }
            onRetriesExhausted?.invoke()
        }
    }

    /** Starts this service's fetch job as its subclasses call it; see the companion's launchJob. */
    fun launchJob(
        asyncJob: Boolean = false,
        onError: ((Exception) -> Any?)? = null,
        onRetry: (suspend () -> Unit)? = null,
        block: suspend () -> Unit
    ) = launchJob(this, asyncJob, onError, onRetry, block)

    @JvmField
    val kind: Int
    /**
     * model holds the AppScope and head the SharedPreferences; tail the retry config, link the
     * running job and pending the refresh timer.
     */
    @JvmField
    var model: Any?
    @JvmField
    var head: Any?
    @JvmField
    var tail: Any? = null
    @JvmField
    var link: Any? = null
    // The refresh job that launchJob keeps in link.
    val job: Job? get() = link as Job?
    @JvmField
    var pending: Any? = null

    constructor(appScope: AppScope, sharedPreferences: SharedPreferences) {
        this.kind = 0
        this.model = appScope
        this.head = sharedPreferences
    }

    abstract fun fetchRemote()

    @Synchronized
    open fun scheduleRepeating(timerName: String, delayMs: Long, delay: Long) {
        // A non-null pending means a timer already exists, so the call is a no-op. delay is the
        // first wait and delayMs is the period.
        if (pending != null) return

        pending = Timer(timerName, false).apply {
            scheduleAtFixedRate(
                BackgroundFetchTask(timerName, this@CampaignBase, 0),
                delay,
                delayMs
            )
        }
    }

    // Stops the refresh timer, if one is running; the next schedule call starts a new one.
    @Synchronized
    open fun cancelTimer() {
        (pending as Timer?)?.cancel()
        pending = null
    }

    @Synchronized
    open fun scheduleRefresh(
        timerName: String,
        intervalMs: Long,
        lastTimeRefreshKey: String,
        force: Boolean
    ) {
        if (!force) {
            val prefs = head as SharedPreferences
            var lastRun    = prefs.getLong(lastTimeRefreshKey, -1L)
            val now     = System.currentTimeMillis()

            // On the first run the current time is stored as the last run, so the first fetch
            // waits a full interval instead of firing at once.
            if (lastRun == -1L) {
                prefs
                    .edit()
                    .putLong(lastTimeRefreshKey, now)
                    .apply()
                lastRun = now
            }

            // Does not store a new time; saveLastRefreshTime has to record a finished fetch.
            if ((now - lastRun) > intervalMs) {
                Timber.Forest.i("Background action: fetching $timerName")
                fetchRemote()
            }

            return
        }

        if ((pending == null)) {
            val prefs = head as SharedPreferences

            val lastRunTime = prefs.getLong(lastTimeRefreshKey, -1L)
            val now = System.currentTimeMillis()
            val initialDelay = if (lastRunTime == -1L) {
                prefs.edit()
                    .putLong(lastTimeRefreshKey, now)
                    .apply()
                intervalMs
            } else {
                val elapsed = now - lastRunTime
                // With an interval of 60000 and 45000 elapsed, the first run fires after 15000. If
                // the interval has already passed, it fires at once.
                if (elapsed > intervalMs) 0L else intervalMs - elapsed
            }

            pending = Timer(timerName, false).apply {
                scheduleAtFixedRate(
                    BackgroundFetchTask(timerName, this@CampaignBase, 1),
                    initialDelay,
                    intervalMs
                )
            }
        }
    }

    open fun saveLastRefreshTime(lastTimeRefreshKey: String) {
        val prefs = head as SharedPreferences
        prefs
            .edit()
            .putLong(lastTimeRefreshKey, System.currentTimeMillis())
            .apply()
    }
}
