/*
 * Wraps a message in a new Exception for EndpointException; toString shows only the message.
 */
package app.endpoint

public data class UnknownError(
  override val message: String?,
) : EndpointException(
    Exception(message),
) {
  override fun toString(): String = "Unknown(message=$message)"
}
