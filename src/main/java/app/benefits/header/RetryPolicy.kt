package app.benefits.header

import android.os.CountDownTimer
import app.config.RetryConfigReader

class RetryPolicy(val retryConfigProvider: RetryConfigReader) {
    /**
     * The config is read only on first access and then cached.
     */
    val lazyDelayConfig = lazy(DeferredCall(0, this))
    var maxDelayMs = 10000L
    var delayMs = 10000L
    var retryCount = 0
    var timer: CountDownTimer? = null
}
