package app.auth.flow;

/**
 * Single shared instance with no members beyond SealedAuthState.
 */
public final class NoOpSource extends SealedAuthState {
    public static final NoOpSource noOpInstance = new NoOpSource();
}
