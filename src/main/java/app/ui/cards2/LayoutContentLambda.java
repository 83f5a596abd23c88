package app.ui.cards2;

import C8.z2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Hands content a size built from startIndex and endIndex, each passed through state's x0 before
 * z2_2.a combines them.
 */
public final class LayoutContentLambda implements Function2 {
    public final l0.a_2 content;
    public final M0.j0_2 state;
    public final int startIndex;
    public final int endIndex;

    public LayoutContentLambda(l0.a_2 content, M0.j0_2 state, int startIndex, int endIndex) {
        this.content = content;
        this.state = state;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object instance0, Object instance1) {
        d0.n_2 composer = (d0.n_2) instance0;
        // When the low two bits equal 2 and y() is true, content is never invoked.
        if ((((Number) instance1).intValue() & 3) == 2) {
            d0.r_2 composerImpl = (d0.r_2) composer;
            if (composerImpl.y()) {
                composerImpl.O();
                return Unit.INSTANCE;
            }
        }
        j1.b_2 density = this.state;
        long size = z2_2.a(density.x0(this.startIndex), density.x0(this.endIndex));
        this.content.f(new j1.g_2(size), composer, 0);
        return Unit.INSTANCE;
    }
}
