package app.ui2

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Runs block in an async of scope; whatever block throws, other than cancellation, goes to onError, and the Deferred then holds null (the
 * preview's blur marking goes on without a result: OcrErrorHandler hands the unmarked scans on itself).
 */
fun <T> asyncCatching(scope: CoroutineScope, onError: suspend (Throwable) -> Unit, block: suspend CoroutineScope.() -> T?): Deferred<T?> =
    scope.async {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(e)
            null
        }
    }
