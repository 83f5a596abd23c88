package app.network

/**
 * The source of a request's body and headers.
 */
interface RequestContent {
    val body: String?
    fun requestHeaders(): Map<String, String>?
}
