/*
 * Time sentinel with start and end fixed at -2; Time equality compares ends only.
 */
package app.data.store;

public final class InvalidTime extends Time {

    @Override
    public long getEnd() {
        return -2;
    }

    @Override
    public long getStart() {
        return -2;
    }

}
