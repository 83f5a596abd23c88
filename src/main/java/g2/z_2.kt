/*
 * Runs N_2.c(store, true) and returns its result paired with true; any Throwable becomes an a0_2
 * holding it and store.d().a().
 */
package g2

class z_2(private val store: N_2) : suspend () -> Pair<h0_2, Boolean> {
    override suspend fun invoke(): Pair<h0_2, Boolean> {
        val state: h0_2 = try {
            N_2.c(store, true) as h0_2
        } catch (e: Throwable) {
            val version = store.d().a()
            a0_2(e, version)
        }
        return Pair(state, true)
    }
}
