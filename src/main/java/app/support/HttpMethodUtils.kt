/*
 * Only the exact uppercase strings GET and HEAD return false; matching is case-sensitive.
 */
package app.support

fun hasRequestBody(method: String): Boolean =
    when (method) {
        "GET", "HEAD" -> false
        else -> true
    }
