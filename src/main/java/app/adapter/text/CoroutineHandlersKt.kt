/*
 * Runs GatherBlock through the session runner to fill a list of suspend handlers, then calls them
 * in list order and, once all have run, rethrows the first failure if there was one.
 */
package app.adapter.text

import app.session.GatherBlock
import app.session.SessionRunner
import holder.ResultHolder

suspend fun runAllHandlers(list: List<*>, sessionRunner: SessionRunner) {
    val aggregatedExceptionHandler = ResultHolder(0)
    val arrayList = ArrayList<suspend () -> Unit>()
    sessionRunner.runBlock(GatherBlock(list, arrayList))
    // Every collected handler runs; later failures are attached to the first one.
    arrayList.forEach {
        try {
            it()
        } catch (e2: Throwable) {
            val e = aggregatedExceptionHandler.value as Throwable?
            if (e == null) {
                aggregatedExceptionHandler.value = e2
            } else {
                e.addSuppressed(e2)
            }
        }
    }
    val e = aggregatedExceptionHandler.value as Throwable?
    if (e != null) {
        throw e
    }
}
