/*
 * Two-argument composable body that takes a Composer and a change mask. Kind 0 draws O0_2.b with a
 * tint read from a composition local, and any other kind draws text from a string resource. Both
 * bodies skip all work when the mask and composer allow it, and both return Unit.
 */
package app.directdebit;

import app.ui.compose.O0_2;
import app.ui.compose.V;
import app.ui.compose.Y_2;

import app.ui2.CardStateCallback;
import app.ui2.ExceptionMapper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// kind selects which composable body this instance renders
public final class ComposableContentLambda implements Function2 {

    /**
     * Shared instances for kind 0 and kind 1, which ComposableLambdaCache wraps once.
     */
    public static final ComposableContentLambda primaryInstance = new ComposableContentLambda(0);

    public static final ComposableContentLambda secondaryInstance = new ComposableContentLambda(1);

    public final int kind;

    public ComposableContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ComposerImpl composerImpl;
                    // Skips only when the low two bits of the mask equal 2 and the composer
                    // reports it may skip: mask 6 gives 6 & 3 = 2 and can skip, while mask 7 gives
                    // 3 and always draws.
                    if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        ProvidableCompositionLocal contentColorLocal = Y_2.a;
                        // The composition local's value is cast to V, and its long field a becomes
                        // the tint argument.
                        long tint = ((V) ((ComposerImpl) composer).consume(contentColorLocal)).a;
                        O0_2.b(E8.V.a(), null, null, tint, composer, 48, 4);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ComposerImpl composerImpl;
                    if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        CardStateCallback.Text(ExceptionMapper.getStringResource(composer, 2132018158), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
