/*
 * Runs as a coroutine body that never suspends. When retryState holds no countdown timer, it
 * either calls the final-retry action or counts one more retry and starts a new RetryTimer. onTick
 * and onFinalRetry are created from context and dialogState on each run. Because the started timer
 * is stored back into retryState, a later run does nothing until that field is cleared.
 */
package app.ui.cards2

import app.feed.CardActionLambda
import android.content.Context
import android.os.CountDownTimer
import common.RetryState
import common.RetryTimer
import app.directdebit4.SwitchLambda

/** Starts the next retry countdown, or runs the final-retry action once all retries are used. */
class RetryCountdownCoroutine(
    @JvmField val retryState: RetryState,
    @JvmField val onRetryFinished: () -> Unit,
    @JvmField val context: Context,
    @JvmField val dialogState: androidx.compose.runtime.MutableState<Any?>,
    completion: kotlin.coroutines.Continuation<Any?>
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return RetryCountdownCoroutine(retryState, onRetryFinished, context, dialogState, completion as kotlin.coroutines.Continuation<Any?>)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Each call builds a fresh instance through create and runs its body with Unit, so no
        // state carries over between calls except what lives in retryState.
        return (create(scope as kotlinx.coroutines.CoroutineScope, completion as kotlin.coroutines.Continuation<*>) as RetryCountdownCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        E8.u0_2.b(result)

        val onTick = SwitchLambda(context, 11, dialogState)
        val onFinalRetry = CardActionLambda(context, 2, dialogState)

        // Only start when no countdown is running
        if (retryState.timer == null) {
            // For example, with maxRetries 3 and retryCount 2, this run raises the count to 3 and
            // starts a timer. A later run with no timer finds 3 equal to 3 and calls the final
            // action instead.
            if (retryState.retryCount == (retryState.maxRetries.value as Number).toInt()) {
                onFinalRetry.invoke()
            } else {
                retryState.retryCount++
                val previousTimer: CountDownTimer? = retryState.timer
                previousTimer?.cancel()
                val intervalMillis = retryState.intervalMillis
                retryState.timer = RetryTimer(retryState, onRetryFinished, onTick, intervalMillis).start()
            }
        }

        return Unit
    }
}
