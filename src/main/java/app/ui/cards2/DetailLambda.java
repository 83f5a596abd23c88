/*
 * Calls GenericDetailKt.GenericDetail with the detail, callbacks, modifier and booleans captured
 * at construction, in the shape of a composable taking a Composer and an int. The int argument is
 * unboxed and its value ignored. Instead, the flags come from the stored $$changed with its lowest
 * bit set, run through RecomposeScopeImplKt.updateChangedFlags, and $$default is forwarded
 * unchanged.
 */
package app.ui.cards2;

import au.com.valdevan.common.composable.GenericDetailData;
import app.ui2.GenericDetailKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailLambda implements Function2 {
    public final boolean $checked;
    public final GenericDetailData $detail;
    public final boolean $enabled;
    public final Function0 $onAction;
    public final Function1 $onCheckedChange;
    public final Function0 $onClick;
    public final int $$changed;
    public final int $$default;
    public final androidx.compose.ui.Modifier $modifier;

    public DetailLambda(GenericDetailData genericDetailData, Function0 function0, androidx.compose.ui.Modifier modifier, boolean enabled, boolean checked, Function1 function1, Function0 function02, int changed, int defaults) {
        this.$detail = genericDetailData;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$checked = checked;
        this.$onCheckedChange = function1;
        this.$onAction = function02;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // For example, a stored $$changed of 6 becomes 7 before updateChangedFlags; an already odd
        // value stays the same.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        GenericDetailKt.GenericDetail(this.$detail, this.$onClick, this.$modifier, this.$enabled, this.$checked, this.$onCheckedChange, this.$onAction, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
