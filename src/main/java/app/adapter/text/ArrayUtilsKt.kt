/*
 * Extension helpers on Array<Any?> that treat a slice beginning at start as a sub-list: compare it
 * with a list, render it as text, or set it to null.
 */
package app.adapter.text

fun Array<Any?>.rangeEquals(start: Int, length: Int, list: List<*>): Boolean {
    // Slices of different length never match, and elements are compared with equals, so null
    // matches null.
    if (length == list.size) {
        for (i in 0 until length) {
            if (this[start + i] != list[i]) {
                return false
            }
        }
        return true
    }
    return false
}

fun Array<Any?>.rangeToString(start: Int, length: Int, list: Collection<*>): String {
    return java.lang.StringBuilder(length * 3 + 2).apply {
        append("[")
        for (i in 0 until length) {
            if (i > 0) {
                append(", ")
            }
            val current = this@rangeToString[start + i]
            if (current === list) append("(this Collection)")
            else append(current)
        }
        append("]")
    }.toString()
}

fun Array<Any?>.clearRange(start: Int, end: Int) {
    for (i in start until end) {
        this[i] = null
    }
}
