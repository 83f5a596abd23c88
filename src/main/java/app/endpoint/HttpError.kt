package app.endpoint

import Jf.o_2

/**
 * Wraps an HTTP failure. toString uses the short name Http.
 */
public data class HttpError(
  public val httpException: o_2,
) : EndpointException(
    httpException = httpException,
) {
  override fun toString(): String = "Http(httpException=$httpException)"
}
