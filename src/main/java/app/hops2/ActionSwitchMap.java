/*
 * Builds a static table that maps NavigationAction ordinals to switch case numbers: Close maps to
 * 1, Back maps to 2, and every other slot stays 0.
 */
package app.hops2;

/** Ordinal lookup table for switching over {@link NavigationAction}. */
public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$app$hops2$NavigationAction;

    static {
        int[] ordinals = new int[NavigationAction.values().length];
        try {
            // A constant that is absent at run time raises NoSuchFieldError, which is swallowed
            // here and leaves that slot at 0.
            ordinals[NavigationAction.Close.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NavigationAction.Back.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$hops2$NavigationAction = ordinals;
    }
}
