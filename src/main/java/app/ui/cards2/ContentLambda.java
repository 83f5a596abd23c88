package app.ui.cards2;

import app.navigation2.ResultScreenButton;
import app.ui2.ImageResources;
import app.ui2.PreconditionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the icon of a ResultScreenButton. $kind 0 and any other value run the same steps and
 * differ only in the integer keys passed to U().
 */
public final class ContentLambda implements Function2 {
    public final int $kind;
    public final ResultScreenButton state;

    public ContentLambda(ResultScreenButton resultScreenButton, int kind) {
        this.$kind = kind;
        this.state = resultScreenButton;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.n_2 companion = p0.n_2.a;
        switch (this.$kind) {
            case 0: {
                d0.n_2 composer = (d0.n_2) obj;
                // The body runs unless the low two bits of obj2 equal 2 and y() returns true. In
                // that case O() is the only call.
                if ((((Number) obj2).intValue() & 3) != 2 || !((d0.r_2) composer).y()) {
                    ResultScreenButton resultScreenButton = this.state;
                    d0.r_2 composerImpl = (d0.r_2) composer;
                    // iconCode wins over icon when both are set. If both are null, nothing is
                    // drawn, but the U()/q(false) pair still runs.
                    if (resultScreenButton.iconCode != null) {
                        composerImpl.U(1033187368);
                        p0.q_2 modifier = androidx.compose.foundation.layout.c_2.i(companion, a0.z_2.f);
                        w0.u_2 colorValue = (w0.u_2) composerImpl.k(a0.j0_2.a);
                        PreconditionsKt.DynamicImage(resultScreenButton.iconCode, modifier, null, null, colorValue, null, null, composerImpl, 0, 108);
                        // Every U() is matched by one q(false) on every path, including the path
                        // that draws nothing.
                        composerImpl.q(false);
                    } else {
                        composerImpl.U(1033501646);
                        Number number = resultScreenButton.icon;
                        if (number != null) {
                            app.ui.compose.O0_2.a(ImageResources.painter(number.intValue(), composerImpl, 0), null,
                                    androidx.compose.foundation.layout.c_2.i(companion, a0.z_2.f), 0L, composerImpl, 48, 8);
                        }
                        composerImpl.q(false);
                    }
                    return Unit.INSTANCE;
                }
                ((d0.r_2) composer).O();
                return Unit.INSTANCE;
            }
            default: {
                d0.n_2 composer = (d0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((d0.r_2) composer).y()) {
                    ResultScreenButton resultScreenButton2 = this.state;
                    d0.r_2 composerImpl = (d0.r_2) composer;
                    if (resultScreenButton2.iconCode != null) {
                        composerImpl.U(-1407419410);
                        p0.q_2 modifier = androidx.compose.foundation.layout.c_2.i(companion, a0.z_2.f);
                        w0.u_2 colorValue2 = (w0.u_2) composerImpl.k(a0.j0_2.a);
                        PreconditionsKt.DynamicImage(resultScreenButton2.iconCode, modifier, null, null, colorValue2, null, null, composerImpl, 0, 108);
                        composerImpl.q(false);
                    } else {
                        composerImpl.U(-1407129188);
                        Number number2 = resultScreenButton2.icon;
                        if (number2 != null) {
                            app.ui.compose.O0_2.a(ImageResources.painter(number2.intValue(), composerImpl, 0), null,
                                    androidx.compose.foundation.layout.c_2.i(companion, a0.z_2.f), 0L, composerImpl, 48, 8);
                        }
                        composerImpl.q(false);
                    }
                    return Unit.INSTANCE;
                }
                ((d0.r_2) composer).O();
                return Unit.INSTANCE;
            }
        }
    }
}
