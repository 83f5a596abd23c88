/*
 * Maps each ResultScreenType ordinal to a case number: Success 1, Ineligible 2, Unavailable 3, and
 * any other constant 0.
 */
package au.com.valdevan.features.mycover.studentextension;

public abstract class ResultScreenTypeMapping {
    public static final int[] $SwitchMap$au$com$nib$features$mycover$studentextension$ResultScreenType;

    static {
        int[] ordinals = new int[ResultScreenType.values().length];
        // Each assignment sits in its own try, so one missing constant does not stop the others
        // from being mapped.
        try {
            ordinals[ResultScreenType.Success.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ResultScreenType.Ineligible.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ResultScreenType.Unavailable.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$nib$features$mycover$studentextension$ResultScreenType = ordinals;
    }
}
