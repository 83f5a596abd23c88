/*
 * Stateless composable body shared through two singletons. Kind 0 draws the auto-mirrored
 * back-arrow icon. Kind 1 draws an image tinted with the theme color token s, sized from a
 * dimension resource. Both kinds skip their group when the flags and the composer say nothing
 * needs drawing.
 */
package app.productinfo;

import app.ui2.ArrowBackIcons;
import app.ui2.DimensionResources;

import androidx.compose.foundation.ImageKt;

import app.adapter.text.ImageVectorsKt;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductInfoComposables implements Function2 {
    public static final ProductInfoComposables progressLambda = new ProductInfoComposables(0);
    public static final ProductInfoComposables iconLambda = new ProductInfoComposables(1);
    public final int kind;

    public ProductInfoComposables(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                // The body is skipped only when the low two bits of the second argument equal 2
                // and the composer reports skipping. For example, 6 & 3 = 2 with skipping true
                // skips, while 1 & 3 = 1 draws.
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
                    app.ui.compose.O0_2.b(ArrowBackIcons.autoMirroredArrowBack(), null, null, 0L, composer2, 48, 12);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer22 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer22).getSkipping()) {
                    androidx.compose.ui.graphics.vector.ImageVector contentColor = ImageVectorsKt.icon();
                    app.ui.compose.V colorTokens = ((androidx.compose.runtime.ComposerImpl) composer22).consume(app.ui.compose.Y_2.a);
                    // On API 29 and above the filter comes from the blend-mode path. Below that, a
                    // PorterDuffColorFilter is built from the same color and mode 5. Either way
                    // the result is boxed with the color and mode into colorFilterTokens.
                    int i = Build.VERSION.SDK_INT;

                    androidx.compose.ui.graphics.BlendModeColorFilter colorFilterTokens = w0.m_2.box(colorTokens.s, 5, i >= 29 ? w0.n_2.a.a(colorTokens.s, 5) : new PorterDuffColorFilter(w0.L_2.E(colorTokens.s), w0.L_2.I(5)));
                    // The size is read from a dimension resource through the composer, and the
                    // color filter built above is the only tint applied.
                    ImageKt.Image(contentColor, null, androidx.compose.foundation.layout.c_2.i(androidx.compose.ui.Modifier.Companion, DimensionResources.dimension(composer22, 2131165434)), null, null, 0.0f, colorFilterTokens, composer22, 48, 56);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer22).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
