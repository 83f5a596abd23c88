/*
 * Applies one of fifteen fixed sets of calls to a constraint scope, picked by index. The companion
 * holds one shared instance for each index from 0 to 14, so callers pass these instead of building
 * new blocks. Most variants pair two to four of the scope's members with the scope's c reference,
 * and seven of them also call b and a.
 */
package app.ui.cards2

/**
 * Constraint blocks passed to `constrainAs`. [index] selects which anchors are linked and
 * which width and height descriptions are set on the scope.
 */
class ConstraintLinkBlock(@JvmField val index: Int) : (p1.a_2) -> Unit {

    override fun invoke(scope: p1.a_2) {
        // Index 14, and any index above 13 or below 0, takes the else branch.
        when (index) {
            0 -> scope.run {
                l3.c_2.g(e, c.d)
                n2.a_2.c(d, c.c)
                b(p1.j_2("wrap"))
                a(p1.j_2("wrap"))
            }

            1 -> scope.run {
                l3.c_2.g(e, c.d)
                n2.a_2.c(f, c.e)
                b(p1.j_2("wrap"))
                // This is the only variant whose a call takes parent rather than wrap.
                a(p1.j_2("parent"))
            }

            2 -> scope.run {
                l3.c_2.g(g, c.f)
                n2.a_2.c(d, c.c)
                b(p1.j_2("wrap"))
                a(p1.j_2("wrap"))
            }

            3 -> scope.run {
                l3.c_2.g(e, c.d)
                n2.a_2.c(f, c.e)
                b(p1.j_2("wrap"))
                a(p1.j_2("wrap"))
            }

            4 -> scope.run {
                l3.c_2.g(e, c.d)
                n2.a_2.c(d, c.c)
                b(p1.j_2("wrap"))
                a(p1.j_2("wrap"))
            }

            5 -> scope.run {
                l3.c_2.g(e, c.d)
                n2.a_2.c(f, c.e)
                b(p1.j_2("wrap"))
                a(p1.j_2("wrap"))
            }

            6 -> scope.run {
                l3.c_2.g(e, c.d)
                n2.a_2.c(d, c.c)
            }

            7 -> scope.run {
                l3.c_2.g(e, c.d)
                n2.a_2.c(f, c.e)
            }

            8 -> scope.run {
                l3.c_2.g(g, c.f)
                n2.a_2.c(d, c.c)
                n2.a_2.c(f, c.e)
                // Here b takes parent while a takes wrap, the reverse of variant 1.
                b(p1.j_2("parent"))
                a(p1.j_2("wrap"))
            }

            // No links
            9 -> scope.run { }

            // This is the only variant that links all four members g, e, d and f.
            10 -> scope.run {
                l3.c_2.g(e, c.d)
                l3.c_2.g(g, c.f)
                n2.a_2.c(d, c.c)
                n2.a_2.c(f, c.e)
            }

            11 -> scope.run {
                l3.c_2.g(g, c.f)
                n2.a_2.c(d, c.c)
                n2.a_2.c(f, c.e)
            }

            12 -> scope.run {
                n2.a_2.c(d, c.c)
                l3.c_2.g(e, c.d)
            }

            13 -> scope.run {
                n2.a_2.c(f, c.e)
                l3.c_2.g(e, c.d)
            }

            else -> scope.run {
                l3.c_2.g(g, c.f)
            }
        }
    }

    /**
     * invoke reads only index, so any caller can reuse one instance per index. Variants 0 and 4
     * make identical calls, as do 3 and 5; 6 and 12 make the same two links in opposite order, as
     * do 7 and 13.
     */
    companion object {
        @JvmField
        val wrapHorizontal = ConstraintLinkBlock(0)

        @JvmField
        val linkStartToParent = ConstraintLinkBlock(1)

        @JvmField
        val linkStartToEnd = ConstraintLinkBlock(2)

        @JvmField
        val linkEndToParent = ConstraintLinkBlock(3)

        @JvmField
        val linkEndToEnd = ConstraintLinkBlock(4)

        // Top-level link blocks for use with constrainAs
        @JvmField
        val linkTopToBottom = ConstraintLinkBlock(5)

        @JvmField
        val linkTopToParent = ConstraintLinkBlock(6)

        @JvmField
        val linkBottomToParent = ConstraintLinkBlock(7)

        @JvmField
        val linkParentTopBottom = ConstraintLinkBlock(8)

        @JvmField
        val noLinks = ConstraintLinkBlock(9)

        @JvmField
        val linkAllSides = ConstraintLinkBlock(10)

        @JvmField
        val linkTopBottomChain = ConstraintLinkBlock(11)

        @JvmField
        val linkStartChain = ConstraintLinkBlock(12)

        @JvmField
        val linkEndChain = ConstraintLinkBlock(13)

        /**
         * 14 has no branch of its own; it runs the else branch, which only links g.
         */
        @JvmField
        val linkStartFixedWidth = ConstraintLinkBlock(14)
    }
}
