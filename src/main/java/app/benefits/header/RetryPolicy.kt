package app.benefits.header

import android.content.Context
import android.os.CountDownTimer
import app.config.RetryConfigReader
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class RetryPolicy(val retryConfigProvider: RetryConfigReader) {
    /**
     * The config is read only on first access and then cached.
     */
    val lazyDelayConfig = lazy(DeferredCall(0, this))
    var maxDelayMs = 10000L
    var delayMs = 10000L
    var retryCount = 0
    var timer: CountDownTimer? = null

    /** Stops a running countdown; the next one starts again from the first delay. */
    fun reset() {
        timer?.cancel()
        timer = null
        delayMs = 10000L
    }

    /**
     * Counts delayMs down, sending the retry button's label each second; completes when the time
     * is up (the next countdown is twice as long, up to a minute).
     */
    fun countdown(context: Context): Flow<String> = callbackFlow {
        val ticker = CountdownTicker(this@RetryPolicy, { channel.close() }, { seconds: Long ->
            trySend(context.getString(R.string.retry_countdown, seconds))
        }, delayMs)
        timer = ticker
        ticker.start()
        awaitClose { ticker.cancel() }
    }
}
