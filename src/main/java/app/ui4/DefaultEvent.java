/*
 * A SummaryItem with no state, meant to be used through its one shared instance.
 */
package app.ui4;

public final class DefaultEvent extends SummaryItem {

    public static final DefaultEvent instance = new DefaultEvent();

}
