package app.ui.cards2;

import app.ui.compose.I3_2;
import app.ui.compose.ThemeTypography;
import app.ui.compose.S3_2;

import au.com.valdevan.domain.model.PermissionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws one piece of a permission header from data. Mode 0 draws the title, mode 1 the subtitle,
 * and any other mode the icon.
 */
public final class CardHeaderLambda implements Function2 {
    public final int mode;
    public final PermissionType data;

    public CardHeaderLambda(PermissionType data, int mode) {
        this.mode = mode;
        this.data = data;
    }

    @Override
    public final Object invoke(Object instance0, Object instance1) {
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) instance0;
                // Each branch returns early, drawing nothing, when the low two bits of the second
                // argument equal 2 and y() is true.
                if ((((Number) instance1).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                String title = this.data.getTitle();
                androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = S3_2.a;
                // The title uses typography field h and colour field q. The subtitle branch uses k
                // and s instead, so the two differ in both style and colour.
                androidx.compose.ui.text.TextStyle titleStyle = ((ThemeTypography) ((androidx.compose.runtime.ComposerImpl) composer).consume(typographyLocal)).getTitleMedium();
                I3_2.b(title, null, ((androidx.compose.runtime.ComposerImpl) composer).consume(app.ui.compose.Y_2.a).q, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) instance0;
                if ((((Number) instance1).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                String subtitle = this.data.getSubtitle();
                androidx.compose.runtime.ProvidableCompositionLocal typographyLocal2 = S3_2.a;
                androidx.compose.ui.text.TextStyle subtitleStyle = ((ThemeTypography) ((androidx.compose.runtime.ComposerImpl) composer2).consume(typographyLocal2)).getBodyMedium();
                I3_2.b(subtitle, null, ((androidx.compose.runtime.ComposerImpl) composer2).consume(app.ui.compose.Y_2.a).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer2, 0, 0, 65530);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) instance0;
                if ((((Number) instance1).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl3 = (androidx.compose.runtime.ComposerImpl) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The icon is tinted with the same colour field q as the title text.
                androidx.compose.ui.graphics.vector.ImageVector icon = this.data.getIcon();
                app.ui.compose.O0_2.b(icon, null, null, ((androidx.compose.runtime.ComposerImpl) composer3).consume(app.ui.compose.Y_2.a).q, composer3, 48, 4);
                return Unit.INSTANCE;
        }
    }
}
