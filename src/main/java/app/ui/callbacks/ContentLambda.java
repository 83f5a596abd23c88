/*
 * A two-argument composable body taking a Composer and an Integer, whose variant picks one of
 * seven bodies (cases 0 to 5 and a default), each steered by the single boolean flag. Every body
 * starts with the same test: when the low two bits of the Integer equal 2 and the ComposerImpl
 * reports it is skipping, it calls skipToGroupEnd and emits nothing; otherwise it runs. Variants
 * 0, 1 and the default share one body, which calls p0_2.a.a with the flag. Variants 2 and 4 pass
 * resource strings to I3_2.b, variant 3 builds a P_2 from theme values for U.a, and variant 5
 * calls q2_2.a or O0_2.b.
 */
package app.ui.callbacks;

import app.ui.compose.I3_2;
import app.ui.compose.O0_2;
import app.ui.compose.P_2;
import app.ui.compose.ThemeTypography;
import app.ui.compose.S3_2;
import app.ui.compose.U;
import app.ui.compose.V;
import app.ui.compose.Y_2;
import app.ui.compose.p0_2;
import app.ui.compose.q2_2;


import app.ui2.DimensionResources;
import app.ui2.ExceptionMapper;
import app.ui2.IconPainters;

import androidx.compose.runtime.ProvidableCompositionLocal;

import au.com.valdevan.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * Set at construction and never changed; any value other than 0 to 5 reaches the default
     * branch.
     */
    public final int variant;
    /**
     * The only input the bodies read besides the Composer and the Integer.
     */
    public final boolean flag;

    public ContentLambda(int i, boolean z) {
        this.variant = i;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Example: an Integer of 6 has low bits 2, so the body is skipped when the
                // composer is skipping. An Integer of 5 has low bits 1, so the body runs whatever
                // getSkipping returns.
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    p0_2.a.a(0, composer, null, this.flag);
                    break;
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            // Identical to variant 0.
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
                    p0_2.a.a(0, composer2, null, this.flag);
                    break;
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                // Same skip test as the other variants, written as two nested checks; a
                // non-skipping composer falls through to the body.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer3;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // With flag true this first resource string becomes the text. With flag false
                // title is cleared, so the fallback lookup below supplies the text instead.
                String title = ExceptionMapper.getStringResource(composer3, 2132017904);
                if (!this.flag) {
                    title = null;
                }
                androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer3;
                // This startReplaceGroup call and endReplaceGroup wrap the fallback lookup on both paths, whether or
                // not a title is set, so the pair stays matched.
                composerImpl2.startReplaceGroup(2130841717);
                String text = title == null ? ExceptionMapper.getStringResource(composerImpl2, 2132018013) : title;
                composerImpl2.endReplaceGroup();
                I3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 0, 0, 131070);
                break;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer4).getSkipping()) {
                    ProvidableCompositionLocal localColors = Y_2.a;
                    V colorTokens = (V) ((androidx.compose.runtime.ComposerImpl) composer4).consume(localColors);
                    P_2 colors = colorTokens.S;
                    // The P_2 built here is stored in the S field of the consumed object, so later
                    // runs that see the same object reuse it instead of rebuilding it.
                    if (colors == null) {
                        colors = new P_2(Y_2.c(colorTokens, c0.a_2.c), w0.u_2.f, Y_2.c(colorTokens, c0.a_2.a), w0.u_2.f, w0.u_2.b(0.38f, Y_2.c(colorTokens, c0.a_2.b)), w0.u_2.f, w0.u_2.b(0.38f, Y_2.c(colorTokens, c0.a_2.b)), Y_2.c(colorTokens, c0.a_2.a), Y_2.c(colorTokens, c0.a_2.f), w0.u_2.b(0.38f, Y_2.c(colorTokens, c0.a_2.b)), w0.u_2.b(0.38f, Y_2.c(colorTokens, c0.a_2.e)), w0.u_2.b(0.38f, Y_2.c(colorTokens, c0.a_2.b)));
                        colorTokens.S = colors;
                    }
                    ProvidableCompositionLocal localColors2 = Y_2.a;
                    // A second read of the same composition local; its q value may replace one
                    // slot of the cached colors.
                    long j = ((V) ((androidx.compose.runtime.ComposerImpl) composer4).consume(localColors2)).q;
                    // When q equals 16 the cached ninth slot, i, is kept, so adjustedColors
                    // carries the same values as colors; any other q replaces that one slot.
                    if (j == 16) {
                        j = colors.i;
                    }
                    // A fresh P_2 is built, so the object cached in S is never altered by the q
                    // override.
                    P_2 adjustedColors = new P_2(colors.a, colors.b, colors.c, colors.d, colors.e, colors.f, colors.g, colors.h, j, colors.j, colors.k, colors.l);
                    U.a(this.flag, androidx.compose.foundation.layout.a_2.n(androidx.compose.ui.Modifier.Companion, 6.0f, 0.0f, 0.0f, 0.0f, 14), false, adjustedColors, null, composer4, 432);
                    break;
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer4).skipToGroupEnd();
                    break;
                }
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer5).getSkipping()) {
                    androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.c_2.a;
                    String label = ExceptionMapper.getStringResource(composer5, 2132017867);
                    if (!this.flag) {
                        label = null;
                    }
                    // With flag false the label is dropped, so an empty string rather than null
                    // reaches I3_2.b; with flag true the resource string is passed.
                    String labelText = label == null ? "" : label;
                    ProvidableCompositionLocal localTypography = S3_2.a;
                    androidx.compose.runtime.ComposerImpl composerImpl5 = (androidx.compose.runtime.ComposerImpl) composer5;
                    // The style comes from getTitleSmall of the value provided for S3_2.a, and the
                    // color passed below is the a field of the value provided for Y_2.a.
                    androidx.compose.ui.text.TextStyle style = ((ThemeTypography) composerImpl5.consume(localTypography)).getTitleSmall();
                    I3_2.b(labelText, fillModifier, ((V) composerImpl5.consume(Y_2.a)).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer5, 48, 0, 65528);
                    break;
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer5).skipToGroupEnd();
                    break;
                }
            case 5:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer6).getSkipping()) {
                    // flag chooses between the sized q2_2 element and the O0_2 icon. Each branch
                    // has its own group key and closes with its own endReplaceGroup.
                    if (this.flag) {
                        androidx.compose.runtime.ComposerImpl composerImpl6 = (androidx.compose.runtime.ComposerImpl) composer6;
                        composerImpl6.startReplaceGroup(-1522171531);
                        // The size handed to c_2.i comes from the retry_error_spacing dimension
                        // resource.
                        q2_2.a(androidx.compose.foundation.layout.c_2.i(androidx.compose.ui.Modifier.Companion, DimensionResources.getDimension(composerImpl6, R.dimen.retry_error_spacing)), 0L, 0.0f, 0L, 0, composerImpl6, 0, 30);
                        composerImpl6.endReplaceGroup();
                        break;
                    } else {
                        androidx.compose.runtime.ComposerImpl composerImpl7 = (androidx.compose.runtime.ComposerImpl) composer6;
                        composerImpl7.startReplaceGroup(-1521958468);
                        // Takes the painter from IconPainters.defaultIcon, a resource string, and
                        // the a field of the value provided for Y_2.a.
                        O0_2.b(IconPainters.defaultIcon(), ExceptionMapper.getStringResource(composerImpl7, 2132017931), null, ((V) composerImpl7.consume(Y_2.a)).a, composerImpl7, 0, 4);
                        composerImpl7.endReplaceGroup();
                        break;
                    }
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer6).skipToGroupEnd();
                    break;
                }
            // Reached by every variant not matched above; same body as variants 0 and 1.
            default:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer7).getSkipping()) {
                    p0_2.a.a(0, composer7, null, this.flag);
                    break;
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer7).skipToGroupEnd();
                    break;
                }
        }
        // Every branch, skipped or not, breaks to here, so the result is always Unit.
        return Unit.INSTANCE;
    }
}
