/*
 * Reads a state by running E_2(store) in store.c's context, then emits, throws or returns
 * depending on its type, before following updates from store.g.a.
 */
package g2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class w_2(private val store: N_2) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val state = withContext(store.c.coroutineContext, E_2(store))
        // Only c_2 emits a value here. Y_2 ends the collection with nothing emitted, and unmatched
        // states go on to the updates without a first emit.
        when (state) {
            is c_2 -> collector.emit(state.b)
            is i0_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            is a0_2 -> throw state.b
            is Y_2 -> return
            else -> {}
        }
        val updates = Ie.v_2(store.g.a as kotlinx.coroutines.flow.MutableStateFlow<*>, 2, t_2(2))
        if (collector is Ie.r0_2) {
            throw collector.a
        }
        updates.c(Ie.g_2(kotlin.jvm.internal.Ref.BooleanRef(), D6.k(collector, 7), u_2(state)))
    }
}
