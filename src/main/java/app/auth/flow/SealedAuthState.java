/*
 * Abstract base with no members; DefaultSources, EmptySource and NoOpSource extend it.
 */
package app.auth.flow;

public abstract class SealedAuthState {
}
