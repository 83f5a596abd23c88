/*
 * Checked exception with a shared instance, where all instances compare equal and share one fixed
 * hash code and string.
 */
package app.endpoint;

public final class NoEndpointFound extends EndpointException {
    /**
     * Built with a null cause, so it carries no underlying error.
     */
    public static final NoEndpointFound INSTANCE = new NoEndpointFound(null);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoEndpointFound)) {
            return false;
        }
        // Equality ignores cause and message, so any NoEndpointFound equals any other.
        return true;
    }

    @Override
    public final int hashCode() {
        return -813797397;
    }

    @Override
    public final String toString() {
        return "NoEndpointFound";
    }

    public NoEndpointFound(Throwable cause) {
        super(cause);
    }
}
