package app.coverlist;

/**
 * Shared single instance of the close state; compare by reference against INSTANCE.
 */
public final class CloseSingleton extends CloseStateBase {

    public static final CloseSingleton INSTANCE = new CloseSingleton();
}
