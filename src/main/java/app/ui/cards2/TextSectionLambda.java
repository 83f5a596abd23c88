/*
 * A composable lambda that remembers a StringLambda built from the label and turns it into a
 * modifier with V0.l.a. It then calls v2_2.c with that modifier, a RoundedCornerShape, CardColors
 * and CardElevation. The last argument is a composable lambda holding a PopupMenuLambda, which
 * carries the spacing, items and MutableState.
 */
package app.ui.cards2;

import app.ui.compose.v2_2;

import app.lambdas.StringLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextSectionLambda implements Function2 {
    public final String label;
    public final List items;
    public final float spacing;
    /**
     * This lambda only hands the state on to PopupMenuLambda; it never reads or writes the state
     * itself.
     */
    public final androidx.compose.runtime.MutableState state;

    public TextSectionLambda(String label, List items, float spacing, androidx.compose.runtime.MutableState state) {
        this.label = label;
        this.items = items;
        this.spacing = spacing;
        this.state = state;
    }

    @Override
    public final Object invoke(Object instance0, Object instance1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) instance0;
        // When the low two bits are 2 and the composer is skipping, the whole container is
        // skipped, including the remember step.
        if ((((Number) instance1).intValue() & 3) == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }

        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer;
        // The remembered slot read below lives inside this replace group. The start call and the
        // endReplaceGroup call must stay paired around it.
        composerImpl2.startReplaceGroup(793110593);

        String label = this.label;

        // The semantics lambda is remembered and rebuilt only when the label changes
        boolean labelChanged = composerImpl2.changed(label);
        Object remembered = composerImpl2.rememberedValue();
        // A new StringLambda is also built when J() returns androidx.compose.runtime.Composer.Companion.getEmpty(), not only when the label
        // changes.
        if (labelChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new StringLambda(label, 29);
            // Storing the new StringLambda lets later compositions with an unchanged label reuse
            // the same instance.
            composerImpl2.updateRememberedValue(remembered);
        }
        composerImpl2.endReplaceGroup();
        androidx.compose.ui.Modifier modifier = V0.l.a(companion, false, (Function1) remembered);

        // By type, arrangement holds a RoundedCornerShape from M.e_2.a(8), verticalAlignment holds
        // a CardElevation, and measurePolicy holds the CardColors built from the F field of the
        // Y_2.a value.
        androidx.compose.foundation.shape.RoundedCornerShape arrangement = M.e_2.a(8);
        androidx.compose.material3.CardElevation verticalAlignment = v2_2.t();
        androidx.compose.material3.CardColors measurePolicy = v2_2.q(((app.ui.compose.V) composerImpl2.consume(app.ui.compose.Y_2.a)).F, composerImpl2);

        List items = this.items;
        float spacing = this.spacing;
        androidx.compose.runtime.MutableState state = this.state;

        // The content is wrapped by l0.b_2.b under a fixed key with this composer. PopupMenuLambda
        // receives 0 as its second argument, between spacing and items.
        v2_2.c(modifier, arrangement, measurePolicy, verticalAlignment, null,
                l0.b_2.b(-1930231890, new PopupMenuLambda(spacing, 0, items, state), composerImpl2),
                composerImpl2, 196608, 16);

        return Unit.INSTANCE;
    }
}
