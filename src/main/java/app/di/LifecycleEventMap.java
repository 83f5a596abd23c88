/*
 * Maps each Lifecycle.Event ordinal to a case number for a switch: ON_START gives 1, ON_STOP gives
 * 2, and every other event gives 0.
 */
package app.di;

public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] is = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        // If an event constant is missing at run time, the NoSuchFieldError is ignored and that
        // slot stays 0.
        try {
            is[androidx.lifecycle.Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = is;
    }
}
