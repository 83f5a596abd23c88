/*
 * Exposes block as a suspend function that calls it and returns its result.
 */
package g2

class r_2(private val block: D_2) : suspend () -> Any? {
    override suspend fun invoke(): Any? = block()
}
