/*
 * Collects what b or c yields for fqName into a list and tests emptiness, calling the receiver's
 * own c or a directly when it is a Bd.M_2.
 */
package app.support

fun Bd.J_2.collectPackageFragments(fqName: Zd.c_2, packageFragments: ArrayList<Any?>) {
    if (this is Bd.M_2) {
        c(fqName, packageFragments)
    } else {
        packageFragments.addAll(b(fqName))
    }
}

fun Bd.J_2.isPackageEmpty(fqName: Zd.c_2): Boolean =
    if (this is Bd.M_2) a(fqName) else packageFragmentsOf(fqName).isEmpty()

fun Bd.J_2.packageFragmentsOf(fqName: Zd.c_2): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    collectPackageFragments(fqName, list)
    return list
}
