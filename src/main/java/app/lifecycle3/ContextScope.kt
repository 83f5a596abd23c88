/*
 * Coroutine scope whose close cancels its context's Job; if the context has no Job, close does
 * nothing.
 */
package app.lifecycle3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class ContextScope(override val coroutineContext: CoroutineContext) :
    AutoCloseable, CoroutineScope {
    override fun close() {
        coroutineContext[Job]?.cancel()
    }
}
