package app.network.http

import java.io.InputStream
import java.util.Locale
import java.util.TreeMap

/**
 * Class that holds all the relevant attributes of a server response, like the body,
 * the response code and the headers associated with the server response.
 */
data class ServerResponse internal constructor(
    val statusCode: Int,
    val body: InputStream,
    val headers: TreeMap<String, List<String>>,
) {

    /**
     * Header names are lowercased before lookup, so any casing matches. A value such as
     * "application/json; charset=utf-8" counts too.
     */
    fun hasJsonContentType(): Boolean {
        val contentTypes: List<String>? =
            headers.mapKeys { (key, _) -> key.lowercase(Locale.getDefault()) }["content-type"]
        return contentTypes?.any { it.contains("application/json", ignoreCase = true) } ?: false
    }
}
