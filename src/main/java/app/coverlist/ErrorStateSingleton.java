package app.coverlist;

/**
 * Shared single instance; unlike the empty and loading markers, this extends CoverDocumentRow.
 */
public final class ErrorStateSingleton extends CoverDocumentRow {

    public static final ErrorStateSingleton INSTANCE = new ErrorStateSingleton();
}
