/*
 * One shared SealedAuthState instance, held in emptyInstance, with no extra members.
 */
package app.auth.flow;

public final class EmptySource extends SealedAuthState {
    public static final EmptySource emptyInstance = new EmptySource();
}
