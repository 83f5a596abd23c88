/*
 * Stateless CoverDetailRow shared through its single INSTANCE field.
 */
package app.coverlist;

public final class EmptyStateSingleton extends CoverDetailRow {

    public static final EmptyStateSingleton INSTANCE = new EmptyStateSingleton();
}
