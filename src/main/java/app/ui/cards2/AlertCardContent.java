/*
 * Composes the body of an alert card. It resolves the card colour from the alert type's background
 * resource, builds a zero elevation and a transparent background modifier, remembers a click
 * handler keyed on the action and callback, and passes all of these to v2_2.b together with a body
 * built from type, action, title and message. When the mask's low two bits are 2 and the composer
 * is skipping, it only skips to the group end.
 */
package app.ui.cards2;

import app.ui.compose.v2_2;

import app.directdebit3.ActionClickHandler;

import app.ui2.ColorSource;

import au.com.valdevan.domain.model.ActionV2;
import au.com.valdevan.domain.model.alert.AlertType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AlertCardContent implements Function2 {
    public final AlertType type;
    public final androidx.compose.ui.Modifier modifier;
    public final ActionV2 action;
    public final Function1 onAction;
    public final String title;
    public final String message;

    public AlertCardContent(AlertType type, androidx.compose.ui.Modifier modifier, ActionV2 action, Function1 onAction, String title, String message) {
        this.type = type;
        this.modifier = modifier;
        this.action = action;
        this.onAction = onAction;
        this.title = title;
        this.message = message;
    }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
        if ((((Number) changedValue).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            float zero = 0;
            androidx.compose.material3.CardElevation elevation = v2_2.r(zero, zero, zero, zero, zero, zero, 0);
            AlertType alertType = type;
            // type must be non-null, because getBackgroundColorRes is called on it without a
            // check.
            androidx.compose.material3.CardColors containerColors = v2_2.q(ColorSource.resolveColor(composer, alertType.getBackgroundColorRes()), composer);
            long transparent = w0.u_2.f;
            androidx.compose.ui.graphics.Shape shape = w0.L_2.a;
            androidx.compose.ui.Modifier backgroundModifier = androidx.compose.foundation.a_2.a(modifier, transparent, shape);
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            // The replace group around the remember steps is closed by endReplaceGroup before
            // v2_2.b runs, which keeps group starts and ends paired.
            composerImpl.startReplaceGroup(682881275);
            ActionV2 currentAction = action;
            boolean actionChanged = composerImpl.changedInstance(currentAction);
            Function1 currentOnAction = onAction;
            // The non-short-circuit | makes changed(currentOnAction) run even when the action has
            // already changed. The composer therefore records both values on every pass, and the
            // stored callback never falls behind.
            boolean invalid = actionChanged | composerImpl.changed(currentOnAction);
            // Remembered click handler, recreated when the action or callback changes.
            Object remembered = composerImpl.rememberedValue();
            // The handler is rebuilt when either input changed or when nothing is stored yet (the
            // composer's Empty marker, as on first composition). Otherwise the stored instance is
            // reused.
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new ActionClickHandler(currentAction, currentOnAction);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composerImpl.endReplaceGroup();

            // The inner content is built from the same type, action, title and message as this
            // card. The body is a composable lambda already: wrapped once more, its three-argument call fails.
            v2_2.b(onClick, backgroundModifier, false, null, containerColors, elevation, null, null,
                    AlertCardBodyKt.alertCardBody(alertType, currentAction, title, message), composerImpl, 100663296, 204);

            return Unit.INSTANCE;

        }

        ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
