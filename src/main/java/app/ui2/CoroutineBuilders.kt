package app.ui2

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchJob

/** Launches block; an exception of it goes to onError (ignored when there is none), cancellation goes on as it is. */
fun CoroutineScope.launchSafely(onError: suspend (Exception) -> Unit = {}, block: suspend () -> Unit): Job =
    launchJob {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
        }
    }

/** As launchSafely, with the handler its callers always give. */
fun CoroutineScope.launchCatching(onError: suspend (Exception) -> Unit = {}, block: suspend () -> Unit): Job =
    launchSafely(onError, block)
