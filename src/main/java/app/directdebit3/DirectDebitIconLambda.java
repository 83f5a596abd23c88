/*
 * Supplies the bodies of four composable slots, one for each kind, shared through four static
 * singletons. Each body receives the Composer and the change bits and either skips, when Compose
 * allows it, or emits its content. Kind 0 shows a lazily built vector named Outlined.Plagiarism,
 * kind 1 text from W5_2.d, kind 2 a bodySmall-styled string with a theme color, and any other kind
 * an icon from A6_2.a().
 */
package app.directdebit3;

import D8.A6_2;
import D8.U;
import D8.W5_2;

import E8.b0_2;

import androidx.compose.ui.text.TextStyle;

import app.ui.compose.I3_2;
import app.ui.compose.O0_2;
import app.ui.compose.ThemeTypography;
import app.ui.compose.S3_2;
import app.ui.compose.V;
import app.ui.compose.Y_2;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class DirectDebitIconLambda implements Function2 {

    public static final DirectDebitIconLambda iconLambda = new DirectDebitIconLambda(0);
    public static final DirectDebitIconLambda buttonTextLambda = new DirectDebitIconLambda(1);
    public static final DirectDebitIconLambda captionLambda = new DirectDebitIconLambda(2);
    public static final DirectDebitIconLambda helpIconLambda = new DirectDebitIconLambda(3);
    /**
     * kind selects the body in invoke; any value other than 0, 1 or 2 takes the default branch.
     */
    public final int kind;

    public DirectDebitIconLambda(int n) {
        kind = n;
    }

    @Override
    public final Object invoke(Object value, Object arg) {
        switch(kind) {
            case 0:
            {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)value;
                androidx.compose.runtime.ComposerImpl composerImpl;
                // Skipping happens only when the low two bits of arg equal 2 and the composer
                // reports that it is skipping: arg 2 or 6 (6 & 3 = 2) can skip, while arg 3 (3 & 3
                // = 3) always composes. The same check opens every branch.
                if ((((Number)arg).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl)composer).getSkipping()) {
                    // skipToGroupEnd lets Compose keep what this group emitted last time instead
                    // of emitting nothing.
                    composerImpl.skipToGroupEnd();
                } else {
                    ProvidableCompositionLocal colorSchemeLocal = Y_2.a;
                    // The color is field a of the V value provided through the Y_2.a composition
                    // local; reading it with consume ties this group to that local.
                    long color = ((V)((androidx.compose.runtime.ComposerImpl)composer).consume(colorSchemeLocal)).a;
                    androidx.compose.ui.graphics.vector.ImageVector icon = b0_2.a;
                    // the vector is built on first use and cached
                    if (icon == null) {
                        // The cache is static, so every kind 0 composition after the first shares
                        // one ImageVector. The color read above is never passed to the builder, so
                        // the cached vector stays usable for any theme.
                        C0.e_2 builder = new C0.e_2("Outlined.Plagiarism", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        kotlin.collections.EmptyList emptyPath = C0.I_2.a;
                        long black = w0.u_2.b;
                        // Each path gets its own SolidColor made from the same black value,
                        // w0.u_2.b.
                        androidx.compose.ui.graphics.SolidColor fill = w0.T_2.box(black);
                        C0.g_2 path = new C0.g_2(0);
                        path.h(14.0F, 2.0F);
                        path.d(6.0F);
                        path.b(4.9F, 2.0F, 4.0F, 2.9F, 4.0F, 4.0F);
                        path.l(16.0F);
                        path.c(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F);
                        path.d(18.0F);
                        path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.k(8.0F);
                        path.f(14.0F, 2.0F);
                        path.a();
                        path.h(18.0F, 20.0F);
                        path.f(6.0F, 20.0F);
                        path.k(4.0F);
                        path.e(7.0F);
                        path.l(5.0F);
                        path.e(5.0F);
                        path.k(20.0F);
                        path.a();
                        // The first path's commands in path.a are handed to the builder with their
                        // fill before the second path is begun.
                        C0.e_2.a(builder, path.a, 0, fill);
                        androidx.compose.ui.graphics.SolidColor lensFill = w0.T_2.box(black);
                        C0.g_2 lensPath = new C0.g_2(0);
                        lensPath.h(9.03F, 11.03F);
                        lensPath.c(-1.37F, 1.37F, -1.37F, 3.58F, 0.0F, 4.95F);
                        lensPath.c(1.12F, 1.12F, 2.8F, 1.31F, 4.13F, 0.59F);
                        lensPath.g(1.88F, 1.88F);
                        lensPath.g(1.41F, -1.41F);
                        lensPath.g(-1.88F, -1.88F);
                        lensPath.c(0.71F, -1.33F, 0.53F, -3.01F, -0.59F, -4.13F);
                        lensPath.b(12.61F, 9.66F, 10.39F, 9.66F, 9.03F, 11.03F);
                        lensPath.a();
                        lensPath.h(12.56F, 14.56F);
                        lensPath.c(-0.59F, 0.59F, -1.54F, 0.59F, -2.12F, 0.0F);
                        lensPath.c(-0.59F, -0.59F, -0.59F, -1.54F, 0.0F, -2.12F);
                        lensPath.c(0.59F, -0.59F, 1.54F, -0.59F, 2.12F, 0.0F);
                        lensPath.b(13.15F, 13.03F, 13.15F, 13.97F, 12.56F, 14.56F);
                        lensPath.a();
                        C0.e_2.a(builder, lensPath.a, 0, lensFill);
                        // The built vector is stored in b0_2.a and used for this call in the same
                        // step.
                        icon = b0_2.a = builder.b();
                    }
                    O0_2.b(icon, null, null, color, composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            case 1:
            {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)value;
                androidx.compose.runtime.ComposerImpl composerImpl;
                if ((((Number)arg).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl)composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kind 1 passes only the resolved string and the composer to U.b and leaves
                    // the other arguments at zero, null or false, with the trailing integers
                    // fixed.
                    U.b(W5_2.d(composer, 2132018156), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2:
            {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)value;
                androidx.compose.runtime.ComposerImpl composerImpl;
                if ((((Number)arg).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl)composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kind 2 builds its modifier by passing Modifier.Companion, 8, 0.0F and 2 to
                    // a_2.l; LinkableTextLambda builds the same one.
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 8, 0.0F, 2);
                    String stringResource = W5_2.d(composer, 2132017509);
                    ProvidableCompositionLocal typographyLocal = S3_2.a;
                    androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl)composer;
                    // The text style comes from the typography local S3_2.a, and the color comes
                    // from field s of the same V value that kind 0 reads field a from.
                    TextStyle style = ((ThemeTypography)impl.consume(typographyLocal)).getBodySmall();
                    I3_2.b(stringResource, modifier, ((V)impl.consume(Y_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528);
                }
                return Unit.INSTANCE;
            }
            default:
            {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)value;
                androidx.compose.runtime.ComposerImpl composerImpl;
                if ((((Number)arg).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl)composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The default kind calls A6_2.a() for its icon on each composition and pairs
                    // it with the same color field a as kind 0.
                    androidx.compose.ui.graphics.vector.ImageVector icon = A6_2.a();
                    ProvidableCompositionLocal colorSchemeLocal = Y_2.a;
                    O0_2.b(icon, null, null, ((V)((androidx.compose.runtime.ComposerImpl)composer).consume(colorSchemeLocal)).a, composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
