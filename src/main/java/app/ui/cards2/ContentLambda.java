/*
 * Draws the icon slot for a ResultScreenButton inside the card and tile layouts built by
 * ButtonLambda. An iconCode is drawn with DynamicImage, tinted by the current LocalContentColor;
 * failing that, an icon resource id goes to ImageResources.painter and then O0_2.a; with neither
 * set, the group stays empty. Kind 0 and every other kind run the same steps and differ only in
 * their group keys, which keeps the entries of the two call sites apart.
 */
package app.ui.cards2;

import app.navigation2.ResultScreenButton;
import app.ui2.ImageResources;
import app.ui2.PreconditionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * ButtonLambda passes 0 for its action card and 1 for its tile; any value other than 0 takes
     * the default branch.
     */
    public final int $kind;
    public final ResultScreenButton state;

    public ContentLambda(ResultScreenButton resultScreenButton, int kind) {
        this.$kind = kind;
        this.state = resultScreenButton;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Read once and used as the base of the size modifier in each branch.
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        switch (this.$kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Skips only when the flags masked with 3 equal 2 and the composer is skipping;
                // for example 6 & 3 = 2 can skip, while 3 & 3 = 3 and 0 & 3 = 0 always draw.
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ResultScreenButton resultScreenButton = this.state;
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    // iconCode takes precedence, so a button with both iconCode and icon shows
                    // only the DynamicImage.
                    if (resultScreenButton.iconCode != null) {
                        composerImpl.startReplaceGroup(1033187368);
                        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.i(companion, a0.z_2.f);
                        // The tint is read from LocalContentColor at this point in the tree, so it
                        // follows whatever content color the enclosing composable provides.
                        androidx.compose.ui.graphics.Color colorValue = (androidx.compose.ui.graphics.Color) composerImpl.consume(androidx.compose.material3.ContentColorKt.getLocalContentColor());
                        PreconditionsKt.DynamicImage(resultScreenButton.iconCode, modifier, null, null, colorValue, null, null, composerImpl, 0, 108);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(1033501646);
                        Number number = resultScreenButton.icon;
                        // When both iconCode and icon are null nothing is drawn, but the group
                        // still opens and closes, so the group structure stays the same.
                        if (number != null) {
                            // The boxed id is unboxed with intValue before it reaches
                            // ImageResources.painter; the modifier matches the one used for
                            // DynamicImage.
                            app.ui.compose.O0_2.a(ImageResources.painter(number.intValue(), composerImpl, 0), null,
                                    androidx.compose.foundation.layout.c_2.i(companion, a0.z_2.f), 0L, composerImpl, 48, 8);
                        }
                        composerImpl.endReplaceGroup();
                    }
                    return Unit.INSTANCE;
                }
                ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Same steps as kind 0, with different group keys only.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ResultScreenButton resultScreenButton2 = this.state;
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (resultScreenButton2.iconCode != null) {
                        composerImpl.startReplaceGroup(-1407419410);
                        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.i(companion, a0.z_2.f);
                        androidx.compose.ui.graphics.Color colorValue2 = (androidx.compose.ui.graphics.Color) composerImpl.consume(androidx.compose.material3.ContentColorKt.getLocalContentColor());
                        PreconditionsKt.DynamicImage(resultScreenButton2.iconCode, modifier, null, null, colorValue2, null, null, composerImpl, 0, 108);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-1407129188);
                        Number number2 = resultScreenButton2.icon;
                        if (number2 != null) {
                            app.ui.compose.O0_2.a(ImageResources.painter(number2.intValue(), composerImpl, 0), null,
                                    androidx.compose.foundation.layout.c_2.i(companion, a0.z_2.f), 0L, composerImpl, 48, 8);
                        }
                        composerImpl.endReplaceGroup();
                    }
                    return Unit.INSTANCE;
                }
                ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
