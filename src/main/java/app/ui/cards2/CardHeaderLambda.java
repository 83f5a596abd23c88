package app.ui.cards2;

import app.ui.compose.I3_2;
import app.ui.compose.Q3;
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
                d0.n_2 composer = (d0.n_2) instance0;
                // Each branch returns early, drawing nothing, when the low two bits of the second
                // argument equal 2 and y() is true.
                if ((((Number) instance1).intValue() & 3) == 2) {
                    d0.r_2 composerImpl = (d0.r_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.O();
                        return Unit.INSTANCE;
                    }
                }
                String title = this.data.getTitle();
                d0.V0_2 typographyLocal = S3_2.a;
                // The title uses typography field h and colour field q. The subtitle branch uses k
                // and s instead, so the two differ in both style and colour.
                X0.M_2 titleStyle = ((Q3) ((d0.r_2) composer).k(typographyLocal)).h;
                I3_2.b(title, null, ((app.ui.compose.V) ((d0.r_2) composer).k(app.ui.compose.Y_2.a)).q, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
                return Unit.INSTANCE;
            case 1:
                d0.n_2 composer2 = (d0.n_2) instance0;
                if ((((Number) instance1).intValue() & 3) == 2) {
                    d0.r_2 composerImpl2 = (d0.r_2) composer2;
                    if (composerImpl2.y()) {
                        composerImpl2.O();
                        return Unit.INSTANCE;
                    }
                }
                String subtitle = this.data.getSubtitle();
                d0.V0_2 typographyLocal2 = S3_2.a;
                X0.M_2 subtitleStyle = ((Q3) ((d0.r_2) composer2).k(typographyLocal2)).k;
                I3_2.b(subtitle, null, ((app.ui.compose.V) ((d0.r_2) composer2).k(app.ui.compose.Y_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer2, 0, 0, 65530);
                return Unit.INSTANCE;
            default:
                d0.n_2 composer3 = (d0.n_2) instance0;
                if ((((Number) instance1).intValue() & 3) == 2) {
                    d0.r_2 composerImpl3 = (d0.r_2) composer3;
                    if (composerImpl3.y()) {
                        composerImpl3.O();
                        return Unit.INSTANCE;
                    }
                }
                // The icon is tinted with the same colour field q as the title text.
                C0.f_2 icon = this.data.getIcon();
                app.ui.compose.O0_2.b(icon, null, null, ((app.ui.compose.V) ((d0.r_2) composer3).k(app.ui.compose.Y_2.a)).q, composer3, 48, 4);
                return Unit.INSTANCE;
        }
    }
}
