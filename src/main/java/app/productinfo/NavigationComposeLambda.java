/*
 * Restarts one of five modifier-only composables chosen by kind: the search empty state, the empty
 * documents state, a progress indicator, a spacer, or a placeholder. Each branch casts the first
 * invoke argument to Composer and ignores the second. Any kind outside 0 to 3 renders the
 * placeholder.
 */
package app.productinfo;

import app.modifier.Modifier;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerUpdater;
import app.ui2.DocumentComposablesKt;
import app.ui2.PlaceholderComposable;
import app.ui2.ProgressIndicatorHost;
import app.ui2.SpacerComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationComposeLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final Modifier modifier;

    /**
     * The parameter order is modifier, change flags, then kind. Swapping the two ints would
     * silently select a different composable.
     */
    public NavigationComposeLambda(Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Every branch ORs 1 into the captured flags before normalizing them, the same
                // restart convention the other lambdas here follow.
                SearchComposables.EmptyStateView(this.modifier, composer, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                DocumentComposablesKt.EmptyDocumentsState(this.modifier, composer2, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ProgressIndicatorHost.show(this.modifier, composer3, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                SpacerComposable.Spacer(this.modifier, composer4, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                PlaceholderComposable.render(this.modifier, composer5, ComposerUpdater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
