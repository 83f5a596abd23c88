/*
 * Composable content for the hand-off loading activity, chosen by kind. Kind 0 shows the loading
 * screen with a close callback that finishes the activity. Any other kind builds a new kind-0
 * instance and places it inside AppTheme, so the theme is the outer layer and the loading screen
 * its content.
 */
package app.handoff;

import au.com.valdevan.features.handoffnonce.ui.HandOffNonceLoadingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.theme.AppThemeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;



public final class HandOffNonceLoadingContent implements Function2 {
    public final int kind;
    public final HandOffNonceLoadingActivity activity;

    public HandOffNonceLoadingContent(HandOffNonceLoadingActivity handOffNonceLoadingActivity, int i) {
        this.kind = i;
        this.activity = handOffNonceLoadingActivity;
    }

    private Object invokeCloseContent(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // The second argument is a change mask: when its low two bits equal 2 (for example a mask
        // of 2 or 6) and the composer is skipping, the whole group is skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposerImpl composer2 = (ComposerImpl) composer;
            composer2.startReplaceGroup(75614961);
            HandOffNonceLoadingActivity handOffNonceLoadingActivity = this.activity;
            boolean changedInstance = composer2.changedInstance(handOffNonceLoadingActivity);
            Object rememberedValue = composer2.rememberedValue();
            // The finish callback is remembered across recompositions and rebuilt only when the
            // activity instance changed or nothing was stored yet, so the screen keeps getting the
            // same Function0 object.
            if (changedInstance || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                Function0 finishAction = () -> { handOffNonceLoadingActivity.finish(); return Unit.INSTANCE; };
                composer2.updateRememberedValue(finishAction);
                rememberedValue = finishAction;
            }
            Function0 callableMember = (Function0) rememberedValue;
            composer2.endReplaceGroup();
            HandOffNonceLoadingScreenKt.HandOffNonceLoadingScreen(null, callableMember, composer2, 0);
        }
        return Unit.INSTANCE;
    }

    private Object invokeSurface(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // A new kind-0 instance for the same activity, passed with key 674816902 and the
            // composer to l0.b_2.b, gives the Function2 that AppTheme draws as its content.
            AppThemeKt.AppTheme(false, (Function2) l0.b_2.b(674816902, new HandOffNonceLoadingContent(this.activity, 0), composer), composer, 48);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return invokeCloseContent(obj, obj2);
            default:
                return invokeSurface(obj, obj2);
        }
    }
}
