/*
 * Maps each CoverAndExtrasViewModel.TabState ordinal to a case number: Elevated gets 1 and every
 * other constant keeps the array default 0. A missing Elevated is caught and skipped.
 */
package au.com.valdevan.features.mycover;

public abstract class TabStateMapping {
    public static final int[] $SwitchMap$au$com$nib$features$mycover$CoverAndExtrasViewModel$TabState;

    static {
        int[] ordinals = new int[CoverAndExtrasViewModel.TabState.values().length];
        try {
            ordinals[CoverAndExtrasViewModel.TabState.Elevated.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$nib$features$mycover$CoverAndExtrasViewModel$TabState = ordinals;
    }
}
