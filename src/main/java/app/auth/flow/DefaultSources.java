/*
 * Three separate SealedAuthState instances of one class; with no equals override, each compares
 * equal only to itself.
 */
package app.auth.flow;

public final class DefaultSources extends SealedAuthState {
    public static final DefaultSources defaultInstance = new DefaultSources();
    public static final DefaultSources alternateInstance = new DefaultSources();
    public static final DefaultSources fallbackInstance = new DefaultSources();
}
