/*
 * Produces fallback emissions for failing flows. Kinds 0 to 5 push an empty list, 0L or null into
 * the FlowCollector given as target, and any other kind runs a SuspendTask. EventRepository calls
 * kinds 0 and 5 from its catch blocks.
 */
package sdk.campaign.db

import kotlinx.coroutines.flow.FlowCollector
import task.SuspendTask

class EmitterContinuation(val kind: Int) : suspend (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(target: Any?, cause: Any?): Any? =
        when (kind) {
            0 -> (target as FlowCollector<Any?>).emit(emptyList<Any?>())
            1 -> (target as FlowCollector<Any?>).emit(0L)
            2 -> (target as FlowCollector<Any?>).emit(emptyList<Any?>())
            // Unlike kinds 0 and 2, this emits a fresh mutable ArrayList.
            3 -> (target as FlowCollector<Any?>).emit(ArrayList<Any?>())
            4 -> (target as FlowCollector<Any?>).emit(0L)
            5 -> (target as FlowCollector<Any?>).emit(null)
            // Runs the task given as first argument; the second (a flag) is ignored.
            else -> (target as SuspendTask).execute()
        }

}
