package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

// Like async, but a block that throws hands its error to onError and yields null.
fun <T> CoroutineScope.asyncOrNull(onError: (Exception) -> Unit, block: suspend CoroutineScope.() -> T): Deferred<T?> =
    async {
        try {
            block()
        } catch (e: Exception) {
            onError(e)
            null
        }
    }
