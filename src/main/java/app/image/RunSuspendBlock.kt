/*
 * Runs block and emits its result to this flow collector.
 */
package app.image

import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<Any>.runSuspendBlock(
    crossinline block: suspend () -> Any
) {
    emit(block.invoke())
}
