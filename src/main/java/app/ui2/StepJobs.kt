package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.async as asyncJob

/** launchSafely under the names the products steps call it by (next, onError). */
fun CoroutineScope.launch(onError: suspend (Exception) -> Unit = {}, next: suspend () -> Unit): Job =
    launchSafely(onError, next)

/** An async on dispatcher; an exception of next goes to onError, whose result the Deferred then holds. */
fun <T> CoroutineScope.async(dispatcher: CoroutineContext, next: suspend () -> T, onError: suspend (Exception) -> T): Deferred<T> =
    asyncJob(dispatcher) {
        try {
            next()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
        }
    }
