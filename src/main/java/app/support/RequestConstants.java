/*
 * Declares two int constants, both zero, for default request flags and a default limit.
 */
package app.support;

public abstract class RequestConstants {
    public static final int RC_DEFAULT_FLAGS = 0;
    public static final int RC_DEFAULT_LIMIT = 0;
}
