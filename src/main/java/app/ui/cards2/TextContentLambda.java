package app.ui.cards2;

import app.ui.compose.I3_2;
import app.ui.compose.Q3;
import app.ui.compose.S3_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws $text, with $width given to a_2.l. Kind 0 uses field k of the Q3 read from S3_2.a and
 * colour s of the V read from Y_2.a. Any other kind uses h and q.
 */
public final class TextContentLambda implements Function2 {
    public final String $text;
    public final float $width;
    public final int $kind;

    public TextContentLambda(String str, int kind, float f2) {
        this.$kind = kind;
        this.$width = f2;
        this.$text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0: {
                d0.n_2 composer = (d0.n_2) obj;
                // The body runs unless the low two bits of obj2 equal 2 and y() is true. Otherwise
                // only O() is called.
                if ((((Number) obj2).intValue() & 3) != 2 || !((d0.r_2) composer).y()) {
                    p0.q_2 padded = androidx.compose.foundation.layout.a_2.l(p0.n_2.a, this.$width, 0.0f, 2);
                    d0.V0_2 typographyLocal = S3_2.a;
                    d0.r_2 composerImpl = (d0.r_2) composer;
                    X0.M_2 textStyle = ((Q3) composerImpl.k(typographyLocal)).k;
                    long color = ((app.ui.compose.V) composerImpl.k(app.ui.compose.Y_2.a)).s;
                    I3_2.b(this.$text, padded, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0,
                            65528);
                    return Unit.INSTANCE;
                }
                ((d0.r_2) composer).O();
                return Unit.INSTANCE;
            }
            default: {
                d0.n_2 composer = (d0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((d0.r_2) composer).y()) {
                    p0.q_2 padded = androidx.compose.foundation.layout.a_2.l(p0.n_2.a, this.$width, 0.0f, 2);
                    d0.V0_2 typographyLocal = S3_2.a;
                    d0.r_2 composerImpl = (d0.r_2) composer;
                    X0.M_2 textStyle = ((Q3) composerImpl.k(typographyLocal)).h;
                    long color = ((app.ui.compose.V) composerImpl.k(app.ui.compose.Y_2.a)).q;
                    I3_2.b(this.$text, padded, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0,
                            65528);
                    return Unit.INSTANCE;
                }
                ((d0.r_2) composer).O();
                return Unit.INSTANCE;
            }
        }
    }
}
