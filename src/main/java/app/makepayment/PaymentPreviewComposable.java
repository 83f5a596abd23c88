/*
 * One Function2 class serves three composable bodies, chosen by index, with a shared instance for
 * each of 0, 1 and 2. Every branch follows the Compose skipping check: when the changed flags show
 * nothing to redo and the composer allows skipping, it skips the group; otherwise it emits its
 * content. Branch 0 calls O0_2.b, while branches 1 and 2 make the same I3_2.b call and differ only
 * in the integer passed to W5_2.d.
 */
package app.makepayment;

import D8.W5_2;
import D8.W6_2;

import app.ui.compose.I3_2;
import app.ui.compose.O0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentPreviewComposable implements Function2 {
    public static final PaymentPreviewComposable preview1 = new PaymentPreviewComposable(0);
    public static final PaymentPreviewComposable preview2 = new PaymentPreviewComposable(1);
    public static final PaymentPreviewComposable preview3 = new PaymentPreviewComposable(2);

    /**
     * 0 and 1 pick their own branches; any other value, including 2, picks the default one.
     */
    public final int index;

    public PaymentPreviewComposable(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.Composer composer;
        androidx.compose.runtime.ComposerImpl composerImpl;
        switch (this.index) {
            case 0: {
                composer = (androidx.compose.runtime.Composer)composerObject;
                int changed1 = ((Number) changed).intValue();
                // Skips only when the low two bits of changed equal 2 and the composer reports
                // skipping; e.g. changed 6 gives 6 & 3 = 2 and may skip, while changed 5 gives 1
                // and always emits.
                if ((changed1 & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    O0_2.b(W6_2.a(), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                composer = (androidx.compose.runtime.Composer)composerObject;
                int changed2 = ((Number) changed).intValue();
                if ((changed2 & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Same skip rule as branch 0; the I3_2.b call is identical to the default
                    // branch's apart from the W5_2.d argument.
                    I3_2.b(W5_2.d(composer, 2132017888), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Reached for index 2 and also for any value other than 0 and 1.
            default: {
                composer = (androidx.compose.runtime.Composer)composerObject;
                int changed3 = ((Number) changed).intValue();
                if ((changed3 & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    I3_2.b(W5_2.d(composer, 2132017889), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
