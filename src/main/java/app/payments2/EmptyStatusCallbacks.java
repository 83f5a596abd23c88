/*
 * Stateless BlockItem singleton; INSTANCE is built once at class initialization.
 */
package app.payments2;

public final class EmptyStatusCallbacks implements BlockItem {
    public static final EmptyStatusCallbacks INSTANCE;

    static {
        INSTANCE = new EmptyStatusCallbacks();
    }
}
