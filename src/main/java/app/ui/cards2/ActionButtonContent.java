/*
 * Holds a button's action, modifier, callback and changed bits so the same button call can be run
 * again when invoked with a composer. Variant 0 calls primaryButton, and any other variant calls
 * secondaryButton, with the same captured arguments.
 */
package app.ui.cards2;

import au.com.valdevan.domain.model.ActionV2;
import components.ActionButtonComposablesKt;
import androidx.compose.runtime.Composer;
import runtime.ComposerUpdater;
import ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {
    public final ActionV2 $action;
    public final int $variant;
    public final Function1 $onAction;
    public final int $$changed;
    public final Modifier $modifier;

    public ActionButtonContent(ActionV2 action, Modifier modifier, Function1 onAction, int changed, int variant) {
        this.$variant = variant;
        this.$action = action;
        this.$modifier = modifier;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.$variant) {
            case 0:
                // The changed argument passed to invoke is not read. The captured $$changed gets
                // its low bit set (for example 4 becomes 5) and goes through updateChangedFlags
                // before the call.
                ActionButtonComposablesKt.primaryButton(this.$action, this.$modifier, this.$onAction, (Composer) composer, ComposerUpdater.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ActionButtonComposablesKt.secondaryButton(this.$action, this.$modifier, this.$onAction, (Composer) composer, ComposerUpdater.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
