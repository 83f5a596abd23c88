/*
 * Composable content for a result state, with one of three slots chosen by kind. Kind 0 draws the
 * icon, kind 1 the title, and any other kind the body text. Every slot reads from the same
 * ResultStateData and skips when the composer allows it.
 */
package app.ui.cards2;

import app.ui.compose.I3_2;

import app.ui2.ColorSource;
import app.ui2.PreconditionsKt;

import au.com.valdevan.common.composable.ResultStateData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultStateContent implements Function2 {
    public final int kind;
    public final ResultStateData data;

    public ResultStateContent(ResultStateData data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object value, Object flags) {
        // Arrow cases do not fall through, so each kind runs only its own block and then returns
        // Unit.
        switch (kind) {
            case 0 -> {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
                if ((((Number) flags).intValue() & 3) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                } else {
                    String icon = data.getIcon();
                    // With no icon key, the icon slot emits nothing.
                    if (icon != null) {
                        Number tint = data.getIconTint();
                        androidx.compose.ui.graphics.Color colorValue = null;

                        ((androidx.compose.runtime.ComposerImpl) composer).startReplaceGroup(-1442345575);
                        // A numeric tint from the data is turned into a colour through
                        // ColorSource. A null tint leaves colorValue null, which makes the next
                        // group fall back to LocalContentColor.
                        if (tint != null) {
                            long color = ColorSource.color(composer, tint.intValue());
                            colorValue = w0.u_2.box(color);
                        }
                        ((androidx.compose.runtime.ComposerImpl) composer).endReplaceGroup();
                        ((androidx.compose.runtime.ComposerImpl) composer).startReplaceGroup(-1442346011);
                        // Without a tint the current content color is used
                        long defaultColor = colorValue == null ? w0.u_2.a((androidx.compose.ui.graphics.Color) ((androidx.compose.runtime.ComposerImpl) composer).consume(androidx.compose.material3.ContentColorKt.getLocalContentColor())) : w0.u_2.a(colorValue);
                        ((androidx.compose.runtime.ComposerImpl) composer).endReplaceGroup();
                        // Only the icon key and the chosen colour are supplied; the other
                        // renderIcon parameters are passed as null.
                        PreconditionsKt.renderIcon(icon, null, null, null, w0.u_2.box(defaultColor), null, null, composer, 0, 110);
                    }
                }
            }
            case 1 -> {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
                if ((((Number) flags).intValue() & 3) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // The title is passed as returned, with no empty-string substitution.
                    I3_2.b(data.getTitle(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
            }
            default -> {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
                if ((((Number) flags).intValue() & 3) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // A missing body is shown as empty text rather than skipped, so the body slot
                    // always makes the text call.
                    String body = data.getBody();
                    I3_2.b(body == null ? "" : body, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
