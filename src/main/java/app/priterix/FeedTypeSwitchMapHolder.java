/*
 * Builds a table indexed by FeedType ordinal where Home maps to 1, MyHealth to 2 and every other
 * constant to 0, for use by switch statements.
 */
package app.priterix;

import au.com.valdevan.domain.model.feed.FeedType;

public abstract class FeedTypeSwitchMapHolder {

    public static final int[] $SwitchMap$au$com$nib$domain$model$feed$FeedType;

    static {
        int[] iArr = new int[FeedType.values().length];
        // NoSuchFieldError is caught so the class still loads if that constant is absent at
        // runtime.
        try {
            iArr[FeedType.Home.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FeedType.MyHealth.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$au$com$nib$domain$model$feed$FeedType = iArr;
    }
}
