package app.auth0

/**
 * A failed Auth0 request: the error code, its description and the HTTP status of the response.
 */
class ErrorInfo : Exception {
    var error: String? = null
    var errorDescription: String? = null
    var statusCode: Int = 0

    constructor() : super()

    constructor(code: String, message: String) : super(message) {
        error = code
        errorDescription = message
    }

    constructor(message: String, cause: Exception) : super(message, cause)

    val code: String?
        get() = error

    fun description(): String? = errorDescription
}
