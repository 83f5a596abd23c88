/*
 * Composes an alert card from a title, message, optional action and callback, modifier and alert
 * type. It builds a dirty mask for the six parameters, skips when nothing changed, and otherwise
 * provides a ripple configuration and composes an AlertCardContent built from the same arguments.
 * After the restart group closes, it registers a lambda that reruns showAlert with those
 * arguments.
 */
package app.ui.cards2;

import androidx.compose.material3.RippleConfiguration;
import androidx.compose.material3.RippleKt;


import image.sizing.ImageDefaults;

import au.com.valdevan.domain.model.ActionV2;
import au.com.valdevan.domain.model.alert.AlertType;

import kotlin.jvm.functions.Function1;

public abstract class AlertComposables {

    public static final void showAlert(String title, String message, ActionV2 action, Function1 onAction, androidx.compose.ui.Modifier modifier, AlertType type, androidx.compose.runtime.Composer composer, int changedBits) {
        int dirty;
        int flag;
        androidx.compose.runtime.ComposerImpl composerImpl;
        composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startRestartGroup(-1134631722);
        // Each parameter owns a three-bit slot: title uses mask 6, message 48, action 384,
        // onAction 3072, modifier 24576 and type 196608. When the caller left a slot at zero, the
        // composer is asked and the slot gets its higher bit if the value changed or its lower bit
        // if not. For example, a changed title adds 4 and an unchanged one adds 2.
        if ((changedBits & 6) == 0) {
            if (composerImpl.changed(title)) {
                flag = 4;
            } else {
                flag = 2;
            }
            dirty = changedBits | flag;
        } else {
            dirty = changedBits;
        }
        if ((changedBits & 48) == 0) {
            if (composerImpl.changed(message)) {
                flag = 32;
            } else {
                flag = 16;
            }
            dirty |= flag;
        }
        if ((changedBits & 384) == 0) {
            if (composerImpl.changedInstance(action)) {
                flag = 256;
            } else {
                flag = 128;
            }
            dirty |= flag;
        }
        if ((changedBits & 3072) == 0) {
            if (composerImpl.changedInstance(onAction)) {
                flag = 2048;
            } else {
                flag = 1024;
            }
            dirty |= flag;
        }
        if ((changedBits & 24576) == 0) {
            if (composerImpl.changed(modifier)) {
                flag = 16384;
            } else {
                flag = 8192;
            }
            dirty |= flag;
        }
        if ((changedBits & 196608) == 0) {
            if (composerImpl.changed(type)) {
                flag = 131072;
            } else {
                flag = 65536;
            }
            dirty |= flag;
        }
        // Skip only when no parameter changed and the composer allows skipping.
        if ((dirty & 74899) != 74898 || !composerImpl.getSkipping()) {
            // This branch runs unless dirty & 74899 equals 74898. 74898 is
            // 2+16+128+1024+8192+65536, the unchanged bit of every slot, and 74899 adds bit 0. So
            // a set bit 0, or any slot whose unchanged bit is clear, forces composition.
            androidx.compose.runtime.ProvidableCompositionLocal local = RippleKt.getLocalRippleConfiguration();
            // current is read before the new value is provided, so it holds what an enclosing
            // provider set. The card body is a new AlertCardContent built from the same six
            // arguments on each non-skipped pass.
            RippleConfiguration current = (RippleConfiguration) composerImpl.consume(local);
            // Without an action and a handler the card uses the fallback value instead of the current one.
            d0.d_2.a(
                    local.provides(action == null || onAction == null ? ImageDefaults.DefaultInsets : current),
                    l0.b_2.b(-382690922, new AlertCardContent(type, modifier, action, onAction, title, message), composerImpl),
                    composerImpl, 56
            );
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart lambda gets the original changedBits, not dirty, so a later rerun
        // starts from the caller's bits.
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // A null scope means no rerun lambda is registered.
        if (scope != null) {
            scope.updateScope((c, f) -> { showAlert(title, message, action, onAction, modifier, type, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1)); return kotlin.Unit.INSTANCE; });
        }
    }
}
