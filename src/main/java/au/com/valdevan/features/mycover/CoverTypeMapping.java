/*
 * Maps each CoverAndExtrasViewModel.TabScreen ordinal to a case number for switches over
 * TabScreen: Cover gets 1, Benefit gets 2, and any other constant keeps 0. A constant missing at
 * run time is skipped rather than stopping class loading.
 */
package au.com.valdevan.features.mycover;

public abstract class CoverTypeMapping {
    public static final int[] $SwitchMap$au$com$nib$features$mycover$CoverAndExtrasViewModel$TabScreen;

    static {
        int[] ordinals = new int[CoverAndExtrasViewModel.TabScreen.values().length];
        try {
            ordinals[CoverAndExtrasViewModel.TabScreen.Cover.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CoverAndExtrasViewModel.TabScreen.Benefit.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$nib$features$mycover$CoverAndExtrasViewModel$TabScreen = ordinals;
    }
}
