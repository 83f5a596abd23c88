/*
 * Time sentinel with start and end fixed at -1; Time equality compares ends only.
 */
package app.data.store;

public final class NoTime extends Time {

    @Override
    public long getEnd() {
        return -1;
    }

    @Override
    public long getStart() {
        return -1;
    }

}
