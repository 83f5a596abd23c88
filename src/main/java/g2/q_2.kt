/*
 * Launches p_2(store) lazily in the given scope, then calls c on an Ie.t_2 built from its job and
 * store.e.
 */
package g2

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class q_2(private val store: N_2) : suspend (He.u_2) -> Unit {
    override suspend fun invoke(scope: He.u_2) {
        val job = scope.launch(start = CoroutineStart.LAZY, block = p_2(store))
        val upstream = Ie.t_2(Ie.v_2(n_2(job), 0, store.e), Qb.b_2(job))
        upstream.c(Ie.o_2(9, scope))
    }
}
