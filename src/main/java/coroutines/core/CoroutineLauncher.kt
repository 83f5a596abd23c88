package coroutines.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The coroutine builders as the app calls them; launch's mask marks the arguments left to their
 * defaults (1: context, 2: start).
 */
object CoroutineLauncher {

    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: kotlinx.coroutines.CoroutineStart?,
        block: Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>,
        mask: Int
    ): Job = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) kotlinx.coroutines.CoroutineStart.DEFAULT else start!!,
        // The callers hand over compiled suspend lambdas (Function2 of the receiver and the
        // continuation), which Kotlin can't name as a suspend type.
        @Suppress("UNCHECKED_CAST") (block as suspend CoroutineScope.() -> Unit)
    )

    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(block = block)

    @JvmStatic
    fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.runBlocking(context, block)

    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    @JvmStatic
    fun cancelAll(context: CoroutineContext) = context.cancelChildren()

    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun newJob(): Job = Job()

    @JvmStatic
    fun scopeOf(context: CoroutineContext, job: Job): CoroutineScope = CoroutineScope(context + job)
}
