package app.coverlist;

/**
 * Shared single instance; unlike the empty and loading markers, this extends ErrorStateBase.
 */
public final class ErrorStateSingleton extends ErrorStateBase {

    public static final ErrorStateSingleton INSTANCE = new ErrorStateSingleton();
}
