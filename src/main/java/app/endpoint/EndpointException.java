/*
 * Abstract checked exception that NoEndpointFound extends, carrying only a wrapped cause.
 */
package app.endpoint;

public abstract class EndpointException extends Exception {

    public EndpointException(Throwable cause) {
        super(cause);
    }
}
