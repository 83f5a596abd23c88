/*
 * Connects the flow held in e to d according to the start mode c. Mode i0_2.a forwards at once.
 * Mode i0_2.b hands e's flow to n and then forwards. Every other mode combines the start signal
 * k0_2 with e's flow, wraps the result in h_2 with the equivalence a, and lets S_2 act on each
 * command.
 */
package Ie

import kotlin.coroutines.EmptyCoroutineContext

class T_2(
    @JvmField val c: m0_2,
    @JvmField val d: i_2<Any?>,
    x: X<Any?>,
    @JvmField val f: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    @JvmField
    val e: Je.b_2<*> = x as Je.b_2<*>

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val started = c
        if (started === i0_2.a) {
            d.c(e as j_2<Any?>)
            return
        }
        // Reached for every mode except a; the b case is handled after this block.
        if (started !== i0_2.b) {
            val createdFlow = e.l()
            val combinedFlow = Je.n_2(
                k0_2(started, null),
                createdFlow,
                EmptyCoroutineContext,
                -2,
                He.a_2.SUSPEND
            )
            var x: i_2<Any?> = v_2(combinedFlow, 1, l0_2(2, null))
            val areEquivalent = a
            if (x !is n0_2) {
                x = h_2(x, areEquivalent)
            }
            // wrap again only if not already wrapped with the same equivalence
            if (x !is n0_2) {
                if (x !is h_2 || x.b !== areEquivalent) {
                    x = h_2(x, areEquivalent)
                }
            }
            // S_2 receives commands from the wrapped flow through i, so e is forwarded, started or
            // reset by command rather than at once.
            val state = S_2(d, e as X<Any?>, f)
            i(x, state)
            return
        }
        val createdFlow = e.l()
        n(createdFlow, P_2(2, null))
        d.c(e as j_2<Any?>)
    }
}
