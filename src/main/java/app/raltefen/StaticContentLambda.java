/*
 * Two shared composable bodies that capture nothing, chosen by kind: textLambda (kind 0) draws the
 * string resource with the given id, and iconLambda (any other kind) draws IconSource.getIcon().
 * ComposableLambdas wraps both. Each skips drawing when Compose reports unchanged inputs and the
 * composer is skipping.
 */
package app.raltefen;

import app.ui.compose.I3_2;
import app.ui.compose.O0_2;

import app.adapter.text.IconSource;

import app.ui2.ExceptionMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StaticContentLambda implements Function2 {
    /**
     * They hold no per-use state, so one instance of each serves every caller.
     */
    public static final StaticContentLambda textLambda = new StaticContentLambda(0);
    public static final StaticContentLambda iconLambda = new StaticContentLambda(1);
    public final int kind;

    public StaticContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer textComposer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) textComposer).getSkipping()) {
                    // Every optional text parameter, including style and modifier, is left at its
                    // default.
                    I3_2.b(ExceptionMapper.getStringResource(textComposer, 2132018059), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, textComposer, 0, 0, 131070);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) textComposer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer iconComposer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) iconComposer).getSkipping()) {
                    // The icon is passed with its remaining arguments null, so the callee's
                    // defaults apply.
                    O0_2.b(IconSource.getIcon(), null, null, 0L, iconComposer, 48, 12);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) iconComposer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
