package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/** Runs block in an async of scope; whatever block throws goes to onError, whose result the Deferred holds. */
fun <T> asyncCatching(scope: CoroutineScope, onError: suspend (Throwable) -> T?, block: suspend CoroutineScope.() -> T?): Deferred<T?> =
    scope.async {
        try {
            block()
        } catch (e: Throwable) {
            onError(e)
        }
    }
