package app.support

import app.scopes.TypeScope

/**
 * Collects the names of all scopes into one set.
 *
 * @return the collected names, or null if any scope has none
 */
fun Iterable<TypeScope>.collectScopeNames(): HashSet<String>? {
    var scopeIds: HashSet<String>? = HashSet()
    for (scope in this) {
        val bgJob = scope.names()
        if (bgJob == null) {
            // One scope without names makes the whole result null, and the remaining scopes are
            // not examined.
            scopeIds = null
            break
        }
        scopeIds?.addAll(bgJob)
    }
    return scopeIds
}

fun checkNoNullElements(size: Int, array: Array<Any?>) {
    // Only the first size elements are checked. The first null found throws.
    for (index in 0 until size)
        if (array[index] == null)
            throw NullPointerException(androidx.lifecycle.m0_2.d(index, "at index "))
}
