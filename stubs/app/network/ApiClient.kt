package app.network

/**
 * Stand-in for the feedback SDK's HTTP client and request (under the names the shrinker gave
 * them), which no registry serves. Only the called member; the SDK stand-in sends nothing, and
 * nothing in the app builds a client.
 */
interface ApiClient {
    fun execute(request: ApiRequest): Any?
}

/** A request of the feedback SDK's HTTP client. */
interface ApiRequest
