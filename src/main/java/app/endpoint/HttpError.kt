/*
 * Wraps a Retrofit HttpException, passing it to EndpointException; toString shows only that
 * exception.
 */
package app.endpoint

import retrofit2.HttpException

public data class HttpError(
  public val httpException: HttpException,
) : EndpointException(
    httpException,
) {
  override fun toString(): String = "Http(httpException=$httpException)"
}
