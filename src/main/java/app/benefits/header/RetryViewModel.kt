/*
 * Runs a suspend block with retries and growing pauses, and shows a loading error when every
 * attempt fails. launchRetry cancels any earlier job and timer, then runs retryWithBackoff in
 * viewModelScope with the configured maximum. Each failure goes to counter and starts a countdown
 * timer that reads the shared current delay. cancelRetries stops both and posts the same error
 * text to state.
 */
package app.benefits.header

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.RetryConfigReader
import app.resource.AndroidResources
import app.ui.ErrorLayoutCopy
import coroutines.core.CoroutineLauncher
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

abstract class RetryViewModel(
    val androidResource: AndroidResources, private val retryConfigProvider: RetryConfigReader
) : ViewModel() {
    val state = MutableLiveData<String?>()
    /**
     * This is the same LiveData instance as state, not a copy.
     */
    val retryState = state
    val events = ErrorLayoutCopy()

    private var timer: CountDownTimer? = null
    private var retryJob: Job? = null

    fun cancelRetries() {
        retryJob?.cancel(null)
        timer?.cancel()
        state.value = androidResource.getString(R.string.loading_error)
    }

    fun launchRetry(
        block: suspend () -> Unit,
        counter: ((Exception) -> Unit)?,
        onFailure: suspend (Exception) -> Unit
    ) {
        // Cancelling first keeps a single retry loop and timer running per view model.
        retryJob?.cancel(null)
        timer?.cancel()

        retryJob = CoroutineLauncher.launch(viewModelScope) {
            try {
                retryWithBackoff(
                    retryConfigProvider.getMaxRetry(),
                    initialDelay = 10000L,
                    maxDelay = 60000L,
                    factor = 2.0,
                    block = block,
                    counter = counter
                )
            } catch (e: CancellationException) {//Job cancelled as expected
            } catch (ex: Exception) {
                // This runs only when the final attempt throws; state gets the error text before
                // onFailure runs.
                state.value = androidResource.getString(R.string.loading_error)
                onFailure.invoke(ex)
            }
        }
    }

    suspend fun retryWithBackoff(
        maxRetry: Int,
        initialDelay: Long,
        maxDelay: Long,
        factor: Double,
        block: suspend () -> Unit,
        counter: ((Exception) -> Unit)?,
    ) {
        // shared with the countdown timer so it shows the current delay
        val currentDelay = Ref.LongRef()
        currentDelay.element = initialDelay
        // With maxRetry 3, initialDelay 10000, factor 2 and maxDelay 60000, a block that keeps
        // failing runs four times, pausing 10000, 20000 and 40000 ms between runs. With maxRetry 0
        // the block runs once, and its exception is not caught here.
        repeat(maxRetry) {
            try {
                // The first success returns at once and skips all remaining pauses.
                return block()
            } catch (e: CancellationException) {//Job cancelled as expected
            } catch (e: Exception) {
                counter?.invoke(e)

                timer = CountdownLabelTimer(currentDelay, this).start()
            }
            CoroutineLauncher.delay(currentDelay.element)
            // The cap holds the pause at 60000 from the fourth growth on: 40000 doubled is 80000,
            // which is cut to 60000.
            currentDelay.element = (currentDelay.element * factor).toLong().coerceAtMost(maxDelay)
        }
        return block() // last attempt
    }
}
