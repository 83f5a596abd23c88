/*
 * Walks a class and its enclosing classes, pairing each with its slice of a type's argument list.
 * Also lists a class's type parameters together with those taken from its containers.
 */
package app.support

fun typeChainOf(type: qe.D_2, classifier: Bd.j_2?, index: Int): V6.a_2? {
    if (classifier == null || se.l.f(classifier)) return null
    val toIndex = classifier.B().size + index
    if (!classifier.l0()) {
        if (toIndex != type.q().size) {
            ce.d_2.o(classifier)
        }
        return V6.a_2(classifier, type.q().subList(index, type.q().size), null)
    }
    // Example: with index 0, an inner class declaring one parameter inside an outer class
    // declaring two takes argument 0, and the recursion for the outer class starts at toIndex 1
    // and takes arguments 1 to 2.
    val arguments = type.q().subList(index, toIndex)
    // Inner classes also carry the arguments of their outer class
    return V6.a_2(classifier, arguments, typeChainOf(type, classifier.w_4() as? Bd.j_2, toIndex))
}

fun Bd.j_2.allTypeParameters(): List<Any?> {
    val declared: List<Any?> = B()
    if (!l0() && w_4() !is Bd.b_2) {
        return declared
    }
    val fromContainers: List<Bd.Y_2?> = Ce.t_2.q(
        Ce.t_2.l(
            Ce.t_2.i(
                Ce.j_2(Ce.t_2.h(Ce.p_2.f(this, ge.b_2.b), 1), Bd.s_2.d),
                Bd.s_2.e
            ),
            Bd.s_2.f
        )
    )
    val outerClass = Ce.t_2.h(Ce.p_2.f(this, ge.b_2.b), 1).firstOrNull { it is Bd.f_2 } as Bd.f_2?
    val fromOuter: List<Bd.Y_2?> = outerClass?.M()?.e() ?: emptyList()
    if (fromContainers.isEmpty() && fromOuter.isEmpty()) {
        return B()
    }
    val inherited = (fromContainers + fromOuter).map { Bd.e_2(it!!, this, declared.size) }
    return declared + inherited
}
