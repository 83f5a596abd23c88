/*
 * Fills a constraint scope for one of seven variants chosen by index. The variants differ in
 * whether they pair the scope's g, d, f and e members with the scope's c reference or with
 * coordinates, and in which a and b descriptions they set. Any index above 5 falls to the else
 * branch.
 */
package app.ui.cards2

/**
 * Constraint blocks passed to `constrainAs` that link against another reference, [coordinates].
 * [index] selects the variant.
 */
class ChainConstraintBlock(
    @JvmField val coordinates: p1.b_2,
    @JvmField val index: Int
) : (p1.a_2) -> Unit {
    override fun invoke(scope: p1.a_2) {
        // Negative indices also land in the else branch.
        when (index) {
            0 -> scope.run {
                l3.c_2.g(g, c.f)
                n2.a_2.c(d, c.c)
                n2.a_2.c(f, c.e)
                l3.c_2.g(e, coordinates.f)
                b(p1.j_2("parent"))
                a(p1.j_2("wrap"))
            }

            1 -> scope.run {
                l3.c_2.g(e, c.d)
                n2.a_2.c(d, c.c)
                n2.a_2.c(f, c.e)
                l3.c_2.g(g, coordinates.d)
                b(p1.j_2("parent"))
                // "spread" height with a bound of 100
                val height = p1.j_2("spread")
                // The bound goes on the description's b object, with c cleared, before the
                // description is passed to a, so both travel together.
                val bound = height.b
                bound.b = androidx.compose.ui.unit.Dp(100f)
                bound.c = null
                a(height)
            }

            // Variants 2 and 3 never call a or b, so the scope's existing descriptions stay.
            2 -> scope.run {
                l3.c_2.g(g, coordinates.d)
                n2.a_2.c(d, coordinates.c)
                n2.a_2.c(f, coordinates.e)
            }

            3 -> scope.run {
                n2.a_2.c(d, c.c)
                l3.c_2.g(e, coordinates.f)
            }

            4 -> scope.run {
                n2.a_2.c(f, coordinates.c)
                n2.a_2.c(d, c.c)
                l3.c_2.g(g, coordinates.f)
                l3.c_2.g(e, coordinates.d)
                b(p1.j_2("wrap"))
                a(p1.j_2("wrap"))
            }

            5 -> scope.run {
                l3.c_2.g(e, c.d)
                n2.a_2.c(d, coordinates.e)
                b(p1.j_2("wrap"))
                a(p1.j_2("wrap"))
            }

            else -> scope.run {
                l3.c_2.g(e, coordinates.f)
                n2.a_2.c(d, c.c)
                b(p1.j_2("wrap"))
                a(p1.j_2("wrap"))
            }
        }
    }
}
