package app.network

import account.AccountSection
import http.HttpRequestQueue
import http.HttpRetryPolicy

/**
 * Holds the [HttpRequestQueue] and two predefined retry policies.
 */
class RequestQueueHolder(val requestQueue: HttpRequestQueue, requestAdapter: AccountSection) : NetworkClient {

    /**
     * Both policies pass 0f; the long one doubles the first value.
     */
    val shortRetryPolicy = HttpRetryPolicy(10000, 0f, 0)
    val longRetryPolicy = HttpRetryPolicy(20000, 0f, 1)
}
