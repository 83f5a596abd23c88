/*
 * A composable lambda that converts startIndex and endIndex with the Density method x0. It joins
 * the two results into one long with z2_2.a and passes that long, wrapped in j1.g_2, to the
 * content lambda together with the composer.
 */
package app.ui.cards2;

import C8.z2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutContentLambda implements Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda content;
    /**
     * This field is used through its Density type, which it must implement, since invoke assigns
     * it to a Density variable.
     */
    public final M0.j0_2 state;
    public final int startIndex;
    public final int endIndex;

    public LayoutContentLambda(androidx.compose.runtime.internal.ComposableLambda content, M0.j0_2 state, int startIndex, int endIndex) {
        this.content = content;
        this.state = state;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object instance0, Object instance1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) instance0;
        // Compose skip check: when the low two bits are 2 and the composer is skipping, the body
        // returns before any conversion runs.
        if ((((Number) instance1).intValue() & 3) == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        androidx.compose.ui.unit.Density density = this.state;
        long size = z2_2.a(density.x0(this.startIndex), density.x0(this.endIndex));
        // The content is called with a changed mask of 0, not with the mask this lambda received.
        this.content.invoke(new j1.g_2(size), composer, 0);
        return Unit.INSTANCE;
    }
}
