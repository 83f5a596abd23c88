package app.data.store;

public abstract class Time {

    // Sentinel instances with fixed negative values
    public static final NoTime NONE = new NoTime();

    public static final InvalidTime INVALID = new InvalidTime();

    public static final ExpiredTime EXPIRED = new ExpiredTime();

    public abstract long getStart();
    public abstract long getEnd();

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Time)) {
            return false;
        }
        // Only the end is compared, so a timed value whose end is -1 equals NONE.
        return getEnd() == ((Time) obj).getEnd();
    }

    @Override
    public int hashCode() {
        long end = getEnd();
        int result = 217 + (int) (end ^ (end >> 32));
        // The hash depends only on the end, as equals does.
        result = 31 * result;
        return result;
    }

}
