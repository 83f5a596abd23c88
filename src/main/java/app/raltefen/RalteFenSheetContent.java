/*
 * A composable body that passes the visible flag, a remembered dismiss handler and content built
 * from AccountDropdownContent to a container composable. The handler is a GuardedCallback around
 * onDismiss that is stored in the composition and rebuilt only when onDismiss changes.
 */
package app.raltefen;

import app.ui.compose.w0_2;

import app.card.policy.GuardedCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RalteFenSheetContent implements Function2 {
    public final Object $items;
    public final TaxStatement $state;
    public final boolean $visible;
    public final Function1 onDismiss;
    public final Function1 onItemClick;

    public RalteFenSheetContent(List items, Function1 onDismiss, Function1 onItemClick, TaxStatement state, boolean visible) {
        this.$visible = visible;
        this.onDismiss = onDismiss;
        this.$state = state;
        this.onItemClick = onItemClick;
        this.$items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Low two bits equal to 2 mean the inputs are unchanged; only then, with the composer
        // skipping, is the body skipped.
        if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            // The replace group scopes the remembered slot, so it stays aligned across
            // recompositions.
            composerImpl.startReplaceGroup(618283275);
            boolean changed = composerImpl.changed(this.onDismiss);
            Object rememberedValue = composerImpl.rememberedValue();
            // Rebuilt on the first composition, when the slot is empty, or when onDismiss is a
            // different instance.
            if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new GuardedCallback(7, this.onDismiss);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            composerImpl.endReplaceGroup();
            // Wrapped with a fixed key so that the content lambda keeps its identity across
            // recompositions.
            androidx.compose.runtime.internal.ComposableLambda content = l0.b_2.b(1235247045, new AccountDropdownContent((List) this.$items, this.onItemClick, this.onDismiss, this.$state, this.$visible), composerImpl);
            w0_2.a(this.$visible, (Function1) rememberedValue, null, content, composerImpl, 3072, 4);
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
