/*
 * Wraps a failed network call in one sealed type that keeps the underlying exception as its cause,
 * so callers can branch over its four cases with an exhaustive when.
 */
package au.com.valdevan.common.network

import java.io.IOException
import retrofit2.HttpException

// Error that can occur during a network call
sealed class NetworkError(cause: Exception?) : Exception(cause) {
    /**
     * The only case with no cause, since no exception lies behind it.
     */
    object NoEndpointFound : NetworkError(null)

    class IO(ioException: IOException) : NetworkError(ioException)

    class Http(val httpException: HttpException) : NetworkError(httpException)

    class Unknown(unknownException: Exception) : NetworkError(unknownException)
}
