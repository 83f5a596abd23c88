/*
 * Composable lambda that draws one icon from a drawable resource in one of three styles, chosen by
 * variant. Variant 0 tints it with the theme's primary content colour at a fixed dimension.
 * Variant 1 draws it as a plain image at that same dimension. Any other variant tints it with a
 * fixed alert colour and applies no size modifier.
 */
package app.productinfo;

import androidx.compose.foundation.ImageKt;
import app.ui.compose.ColorTokens;
import app.ui.compose.ContentColorLocal;
import app.ui.compose.IconComposable;
import app.ui2.ColorSource;
import app.ui2.DimensionResources;
import app.ui2.ImageResources;

import modifier.Modifier;
import modifier.ModifierCompanion;

import painter.Painter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.foundation.layout.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContentLambda implements Function2 {
    public final int variant;
    public final int iconRes;

    /**
     * The argument order is (iconRes, variant), the reverse of the field declarations;
     * ComposeHostLambda passes the icon value first.
     */
    public IconContentLambda(int iconRes, int variant) {
        this.variant = variant;
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) composer;
                // Each branch repeats the skip test: when the low two flag bits equal 2 and the
                // composer is skipping, the last output is kept.
                if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    Modifier modifier = ModifierCompanion.INSTANCE;
                    Painter painter = ImageResources.painter(this.iconRes, composer2, 0);
                    // The size comes from wrapping ModifierCompanion.INSTANCE with a dimension
                    // resource. The tint is the primary colour read from ContentColorLocal at this
                    // point in the tree.
                    IconComposable.icon(painter, null, c_2.i(modifier, DimensionResources.dimension(composer2, 2131165434)), ((ColorTokens) ((ComposerImpl) composer2).consume(ContentColorLocal.LOCAL)).primary, composer2, 48, 0);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer22 = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) composer22).getSkipping()) {
                    ((ComposerImpl) composer22).skipToGroupEnd();
                } else {
                    Painter painter2 = ImageResources.painter(this.iconRes, composer22, 0);
                    Modifier modifier2 = ModifierCompanion.INSTANCE;
                    // This variant draws the painter through ImageKt.Image rather than
                    // IconComposable.icon.
                    ImageKt.Image(painter2, null, c_2.i(modifier2, DimensionResources.dimension(composer22, 2131165434)), null, null, 0.0f, null, composer22, 48, 120);
                }
                return Unit.INSTANCE;
            // Every variant other than 0 and 1 lands here. It takes its tint from a colour
            // resource and passes null for the modifier.
            default:
                Composer composer23 = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) composer23).getSkipping()) {
                    ((ComposerImpl) composer23).skipToGroupEnd();
                } else {
                    IconComposable.icon(ImageResources.painter(this.iconRes, composer23, 0), null, null, ColorSource.color(composer23, R.color.pin_alert_icon_tint), composer23, 48, 4);
                }
                return Unit.INSTANCE;
        }
    }
}
