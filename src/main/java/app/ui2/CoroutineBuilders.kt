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

/** As launchSafely, with the error handler a compiled suspend lambda of (Exception) (DirectDebitLandingViewModel's). */
@Suppress("UNCHECKED_CAST")
fun CoroutineScope.launchWithErrorHandler(onAsyncFailure: Function2<*, *, *>, block: suspend () -> Unit): Job =
    launchSafely(onAsyncFailure as suspend (Exception) -> Unit, block)

/** As launchWithErrorHandler, under the name PaymentSelectionViewModel calls it by. */
@Suppress("UNCHECKED_CAST")
fun CoroutineScope.launchSupervised(errorHandler: Function2<*, *, *>, block: suspend () -> Unit): Job =
    launchSafely(errorHandler as suspend (Exception) -> Unit, block)
