package app.coverlist;

/**
 * Shared single instance; unlike the empty and loading markers, this extends EmptyParcel.
 */
public final class ErrorStateSingleton extends EmptyParcel {

    public static final ErrorStateSingleton INSTANCE = new ErrorStateSingleton();
}
