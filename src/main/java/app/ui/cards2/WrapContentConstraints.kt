/*
 * Passes the scope's e to l3.c_2.g with anchors.f or the parent's d, depending on alignToStart,
 * then passes g with the parent's f, and finally marks both b and a with "wrap".
 */
package app.ui.cards2

class WrapContentConstraints(val alignToStart: Boolean, val anchors: p1.b_2) : Function1<p1.a_2, Unit> {
    override fun invoke(scope: p1.a_2) {
        val anchor = scope.e
        val parent = scope.c
        l3.c_2.g(anchor, if (alignToStart) anchors.f else parent.d)
        l3.c_2.g(scope.g, parent.f)
        scope.b(p1.j_2("wrap"))
        scope.a(p1.j_2("wrap"))
    }
}
