/*
 * A switch lookup over PolicyScreen: AGR_UPDATE becomes case 1, and every other screen keeps 0,
 * matching no case.
 */
package app.navigation4;

import app.benefits.header.PolicyScreen;

public abstract class AgrUpdateSwitchMap {
    public static final int[] $SwitchMap$app$benefits$header$PolicyScreen;

    static {
        int[] mapping = new int[PolicyScreen.values().length];
        try {
            mapping[PolicyScreen.AGR_UPDATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$benefits$header$PolicyScreen = mapping;
    }
}
