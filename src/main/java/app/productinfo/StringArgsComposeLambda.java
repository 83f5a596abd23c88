/*
 * Restarts one of three composables that each take three strings: a disclaimer dialog for kind 0,
 * caption text for kind 1, and a generic card for any other kind. The change flags are normalized
 * once, with the lowest bit set, using Compose's own RecomposeScopeImplKt.updateChangedFlags
 * before dispatch. The strings reach each callee in stored order.
 */
package app.productinfo;

import app.directdebit3.ReviewScreens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.support.DisclaimerDialogKt;
import app.ui2.ComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringArgsComposeLambda implements Function2 {
    public final int kind;
    public final String first;
    public final String second;
    public final String third;
    public final int changed;

    /**
     * The parameter order is change flags, kind, then the three strings. Swapping the two ints
     * would pick the wrong composable with no error.
     */
    public StringArgsComposeLambda(int i, int i2, String str, String str2, String str3) {
        this.kind = i2;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Computing the flags once before the switch gives every branch the same normalized value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                DisclaimerDialogKt.DisclaimerDialog(this.first, this.second, this.third, composer, updateChangedFlags);
                return unit;
            case 1:
                ComposablesKt.CaptionText(this.first, this.second, this.third, composer, updateChangedFlags);
                return unit;
            default:
                ReviewScreens.GenericCard(this.first, this.second, this.third, composer, updateChangedFlags);
                return unit;
        }
    }
}
