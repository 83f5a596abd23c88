package app.ui.callbacks;

import app.ui.compose.I3_2;
import app.ui.compose.O0_2;
import app.ui.compose.P_2;
import app.ui.compose.Q3;
import app.ui.compose.S3_2;
import app.ui.compose.U;
import app.ui.compose.V;
import app.ui.compose.Y_2;
import app.ui.compose.p0_2;
import app.ui.compose.q2_2;

import androidx.compose.foundation.layout.FillElement;

import app.ui2.DimensionResources;
import app.ui2.ExceptionMapper;
import app.ui2.IconPainters;

import d0.V0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Picks one of six bodies by variant, and the chosen body is drawn with flag. Variant 0, variant 1
 * and any value above 5 all run the same body.
 */
public final class ContentLambda implements Function2 {
    public final int variant;
    public final boolean flag;

    public ContentLambda(int i, boolean z) {
        this.variant = i;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object g(Object obj, Object obj2) {
        // Every body first tests the low two bits of the int argument. When those bits equal 2 and
        // y() returns true, only O() is called and nothing is drawn.
        switch (this.variant) {
            case 0:
                d0.n_2 composer = (d0.n_2) obj;
                // Only bits 0 and 1 are tested, so 6 (binary 110) also counts as 2 here.
                if ((((Number) obj2).intValue() & 3) != 2 || !((d0.r_2) composer).y()) {
                    p0_2.a.a(0, composer, null, this.flag);
                    break;
                } else {
                    ((d0.r_2) composer).O();
                    break;
                }
            case 1:
                d0.n_2 composer2 = (d0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((d0.r_2) composer2).y()) {
                    p0_2.a.a(0, composer2, null, this.flag);
                    break;
                } else {
                    ((d0.r_2) composer2).O();
                    break;
                }
            case 2:
                d0.n_2 composer3 = (d0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    d0.r_2 composerImpl = (d0.r_2) composer3;
                    if (composerImpl.y()) {
                        composerImpl.O();
                        break;
                    }
                }
                // The lookup always runs, even when flag is false and the result is thrown away.
                String title = ExceptionMapper.getStringResource(composer3, 2132017904);
                if (!this.flag) {
                    title = null;
                }
                d0.r_2 composerImpl2 = (d0.r_2) composer3;
                // This U(...) call and q(false) wrap the fallback lookup on both paths, whether or
                // not a title is set, so the pair stays matched.
                app.ui.compose.U(2130841717);
                // When flag is true the title is shown. Otherwise the second string resource is
                // used.
                String text = title == null ? ExceptionMapper.getStringResource(composerImpl2, 2132018013) : title;
                composerImpl2.q(false);
                I3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 0, 0, 131070);
                break;
            case 3:
                d0.n_2 composer4 = (d0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((d0.r_2) composer4).y()) {
                    V0_2 localColors = Y_2.a;
                    V colorTokens = (V) ((d0.r_2) composer4).k(localColors);
                    P_2 colors = colorTokens.S;
                    // The P_2 built here is stored in colorTokens.S, so later calls with the same
                    // tokens reuse it and skip building it again.
                    if (colors == null) {
                        // Every entry wrapped in w0.u_2.b(0.38f, ...) takes the 0.38 factor. The
                        // other entries use the token colour directly or w0.u_2.f.
                        colors = new P_2(Y_2.c(colorTokens, c0.a_2.c), w0.u_2.f, Y_2.c(colorTokens, c0.a_2.a), w0.u_2.f, w0.u_2.b(0.38f, Y_2.c(colorTokens, c0.a_2.b)), w0.u_2.f, w0.u_2.b(0.38f, Y_2.c(colorTokens, c0.a_2.b)), Y_2.c(colorTokens, c0.a_2.a), Y_2.c(colorTokens, c0.a_2.f), w0.u_2.b(0.38f, Y_2.c(colorTokens, c0.a_2.b)), w0.u_2.b(0.38f, Y_2.c(colorTokens, c0.a_2.e)), w0.u_2.b(0.38f, Y_2.c(colorTokens, c0.a_2.b)));
                        colorTokens.S = colors;
                    }
                    V0_2 localColors2 = Y_2.a;
                    long j = ((V) ((d0.r_2) composer4).k(localColors2)).q;
                    // A q value of 16 means slot i of the cached colours is kept. Any other value
                    // replaces only that one slot.
                    if (j == 16) {
                        j = colors.i;
                    }
                    // The cached P_2 is never changed. The adjusted copy differs from it only in
                    // the ninth argument.
                    P_2 adjustedColors = new P_2(colors.a, colors.b, colors.c, colors.d, colors.e, colors.f, colors.g, colors.h, j, colors.j, colors.k, colors.l);
                    // Sixteen units of start padding are not used here. The first offset is 6.0f
                    // and the others are 0.
                    U.a(this.flag, androidx.compose.foundation.layout.a_2.n(p0.n_2.a, 6.0f, 0.0f, 0.0f, 0.0f, 14), false, adjustedColors, null, composer4, 432);
                    break;
                } else {
                    ((d0.r_2) composer4).O();
                    break;
                }
            case 4:
                d0.n_2 composer5 = (d0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((d0.r_2) composer5).y()) {
                    FillElement fillModifier = androidx.compose.foundation.layout.c_2.a;
                    String label = ExceptionMapper.getStringResource(composer5, 2132017867);
                    if (!this.flag) {
                        label = null;
                    }
                    // When flag is false the label is the empty string, never null, so the text
                    // call always gets a String.
                    String labelText = label == null ? "" : label;
                    V0_2 localTypography = S3_2.a;
                    d0.r_2 composerImpl5 = (d0.r_2) composer5;
                    X0.M_2 style = ((Q3) composerImpl5.k(localTypography)).i;
                    I3_2.b(labelText, fillModifier, ((V) composerImpl5.k(Y_2.a)).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer5, 48, 0, 65528);
                    break;
                } else {
                    ((d0.r_2) composer5).O();
                    break;
                }
            case 5:
                d0.n_2 composer6 = (d0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((d0.r_2) composer6).y()) {
                    // flag chooses between the sized q2_2 element and the O0_2 icon. Each branch
                    // has its own U(...) key and closes with its own q(false).
                    if (this.flag) {
                        d0.r_2 composerImpl6 = (d0.r_2) composer6;
                        app.ui.compose.U(-1522171531);
                        q2_2.a(androidx.compose.foundation.layout.c_2.i(p0.n_2.a, DimensionResources.getDimension(composerImpl6, 2131165396)), 0L, 0.0f, 0L, 0, composerImpl6, 0, 30);
                        composerImpl6.q(false);
                        break;
                    } else {
                        d0.r_2 composerImpl7 = (d0.r_2) composer6;
                        app.ui.compose.U(-1521958468);
                        O0_2.b(IconPainters.defaultIcon(), ExceptionMapper.getStringResource(composerImpl7, 2132017931), null, ((V) composerImpl7.k(Y_2.a)).a, composerImpl7, 0, 4);
                        composerImpl7.q(false);
                        break;
                    }
                } else {
                    ((d0.r_2) composer6).O();
                    break;
                }
            default:
                d0.n_2 composer7 = (d0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((d0.r_2) composer7).y()) {
                    p0_2.a.a(0, composer7, null, this.flag);
                    break;
                } else {
                    ((d0.r_2) composer7).O();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
