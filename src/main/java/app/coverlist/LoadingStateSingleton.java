/*
 * Field-less CoverDetailRow subclass with one shared INSTANCE.
 */
package app.coverlist;

public final class LoadingStateSingleton extends CoverDetailRow {

    public static final LoadingStateSingleton INSTANCE = new LoadingStateSingleton();
}
