/*
 * Reacts to an h0_2 command by its ordinal: 0 forwards e to d through c, 1 does nothing, and 2
 * either calls d() on e or passes f to its h.
 */
package Ie

class S_2(
    @JvmField val d: i_2<Any?>,
    x: X<Any?>,
    @JvmField val f: Any?
) : suspend (h0_2) -> Unit {
    @JvmField
    val e: Je.b_2<*> = x as Je.b_2<*>

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(command: h0_2) {
        when (command.ordinal) {
            0 -> d.c(e as j_2<Any?>)
            1 -> Unit
            2 -> {
                // b marks that no initial value was given
                if (f === b) {
                    (e as X<Any?>).d()
                } else {
                    (e as X<Any?>).h(f)
                }
            }
        }
    }
}
