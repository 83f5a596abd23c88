/*
 * A composable lambda that shows the icon named by an ActionV2 through IconComposables.NamedIcon,
 * after the usual Compose skip check.
 */
package app.ui.cards2;

import app.ui2.IconComposables;

import au.com.valdevan.domain.model.ActionV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the action's named icon. Every variant value makes the same NamedIcon call, with the same
 * modifier and the same tint read from LocalContentColor.
 */
public final class IconLambda implements Function2 {
    public final int variant;
    /**
     * getIcon is called on every composition that is not skipped, instead of being read once at
     * construction.
     */
    public final ActionV2 action;

    public IconLambda(ActionV2 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke(Object instance0, Object instance1) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) instance0;
                // When the low two bits of the changed argument are 2 and the composer is
                // skipping, the body returns after skipToGroupEnd. For example, an argument of 2
                // may skip, while an argument of 1 always draws.
                if ((((Number) instance1).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                String iconName = this.action.getIcon();
                // A null icon name becomes the empty string, so NamedIcon is never given null.
                if (iconName == null) iconName = "";
                // The tint is the LocalContentColor read from this composer, so the icon takes the
                // content color of where it is placed. The modifier comes from c_2.i applied to
                // Modifier.Companion and a0.z_2.f.
                IconComposables.NamedIcon(iconName, androidx.compose.foundation.layout.c_2.i(androidx.compose.ui.Modifier.Companion, a0.z_2.f), null, null, (androidx.compose.ui.graphics.Color) ((androidx.compose.runtime.ComposerImpl) composer).consume(androidx.compose.material3.ContentColorKt.getLocalContentColor()), null, null, (androidx.compose.runtime.ComposerImpl) composer, 0, 108);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) instance0;
                if ((((Number) instance1).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                String iconName = this.action.getIcon();
                // This uses the same null-to-empty rule and the same call as the other branch, so
                // any change must be made to both branches together.
                if (iconName == null) iconName = "";
                IconComposables.NamedIcon(iconName, androidx.compose.foundation.layout.c_2.i(androidx.compose.ui.Modifier.Companion, a0.z_2.f), null, null, (androidx.compose.ui.graphics.Color) ((androidx.compose.runtime.ComposerImpl) composer).consume(androidx.compose.material3.ContentColorKt.getLocalContentColor()), null, null, (androidx.compose.runtime.ComposerImpl) composer, 0, 108);
                return Unit.INSTANCE;
            }
        }
    }
}
