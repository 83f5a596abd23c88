/*
 * Time sentinel with start and end fixed at -3; Time equality compares ends only.
 */
package app.data.store;

public final class ExpiredTime extends Time {

    @Override
    public long getEnd() {
        return -3;
    }

    @Override
    public long getStart() {
        return -3;
    }

}
