package app.network

/**
 * A response of the network layer: status code, body and headers, and the message of a failed one.
 */
interface HttpResult {
    val statusCode: Int
    val body: String?
    val headers: Map<String, String>?
    fun errorMessage(): String?
}
