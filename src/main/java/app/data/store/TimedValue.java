/*
 * Time spanning start plus duration. getEnd is the absolute end, and getStart is the time left
 * until that end by TimeSource.now(): start 1000 and duration 500 at now 1200 give 300.
 */
package app.data.store;

import app.adapter.text.TimeSource;

public final class TimedValue extends Time {

    public final long start;
    public final long duration;

    public TimedValue(long start, long duration) {
        this.start = start;
        this.duration = duration;
    }

    @Override
    public long getEnd() {
        return start + duration;
    }

    @Override
    public long getStart() {
        return (start + duration) - TimeSource.now();
    }

}
