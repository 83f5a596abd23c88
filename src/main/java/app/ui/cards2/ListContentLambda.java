/*
 * A Function2 that calls a list composable again with the captured items and modifier. Mode 0
 * calls MenuComposables.MenuContent, and any other mode calls ListComposables.ListContent.
 */
package app.ui.cards2;

import app.ui2.ListComposables;
import app.ui2.MenuComposables;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final int mode;
    public final List items;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    /**
     * mode is the last constructor argument, even though it is the first field assigned.
     */
    public ListContentLambda(List items, androidx.compose.ui.Modifier modifier, int changed, int mode) {
        this.mode = mode;
        this.items = items;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object instance0, Object instance1) {
        int mode = this.mode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) instance0;
        ((Number) instance1).intValue();

        switch (mode) {
            case 0: {
                // Both branches OR 1 into the stored changed mask before updateChangedFlags; for
                // example, 8 becomes 9. The int argument of invoke is read and then dropped.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MenuComposables.MenuContent(items, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ListComposables.ListContent(items, modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
