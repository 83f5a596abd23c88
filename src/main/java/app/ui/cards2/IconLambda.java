package app.ui.cards2;

import app.ui2.IconComposables;

import au.com.valdevan.domain.model.ActionV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the action's named icon. Every variant value makes the same NamedIcon call, with the same
 * modifier and the same tint read from a0.j0_2.a.
 */
public final class IconLambda implements Function2 {
    public final int variant;
    public final ActionV2 action;

    public IconLambda(ActionV2 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke(Object instance0, Object instance1) {
        switch (this.variant) {
            case 0: {
                d0.n_2 composer = (d0.n_2) instance0;
                // Returns early, drawing nothing, only when the low two bits of the second
                // argument equal 2 and y() returns true.
                if ((((Number) instance1).intValue() & 3) == 2) {
                    d0.r_2 composerImpl = (d0.r_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.O();
                        return Unit.INSTANCE;
                    }
                }
                String iconName = this.action.getIcon();
                // A null icon name is passed on as an empty string, so NamedIcon never receives
                // null.
                if (iconName == null) iconName = "";
                IconComposables.NamedIcon(iconName, androidx.compose.foundation.layout.c_2.i(p0.n_2.a, a0.z_2.f), null, null, (w0.u_2) ((d0.r_2) composer).k(a0.j0_2.a), null, null, (d0.r_2) composer, 0, 108);
                return Unit.INSTANCE;
            }
            default: {
                d0.n_2 composer = (d0.n_2) instance0;
                if ((((Number) instance1).intValue() & 3) == 2) {
                    d0.r_2 composerImpl = (d0.r_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.O();
                        return Unit.INSTANCE;
                    }
                }
                String iconName = this.action.getIcon();
                if (iconName == null) iconName = "";
                IconComposables.NamedIcon(iconName, androidx.compose.foundation.layout.c_2.i(p0.n_2.a, a0.z_2.f), null, null, (w0.u_2) ((d0.r_2) composer).k(a0.j0_2.a), null, null, (d0.r_2) composer, 0, 108);
                return Unit.INSTANCE;
            }
        }
    }
}
