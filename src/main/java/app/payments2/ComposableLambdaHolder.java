/*
 * Holds two Compose lambdas that share one class and pick their body by index. headerLambda (0)
 * passes the payments section title string to I3_2.b. bodyLambda (1), and any other index, passes
 * the auto-mirrored back arrow and the payments_back string to O0_2.b. Both may skip when the
 * composer allows it.
 */
package app.payments2;

import app.ui2.ArrowBackIcons;
import app.ui2.ExceptionMapper;

import app.ui.compose.I3_2;
import app.ui.compose.O0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaHolder implements Function2 {
    public static final ComposableLambdaHolder headerLambda;
    public static final ComposableLambdaHolder bodyLambda;
    public final int index;

    public ComposableLambdaHolder(final int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.index) {
            default: {
                final Composer composer = (Composer)o;
                ComposerImpl composerImpl;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number)o2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl)composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    O0_2.b(ArrowBackIcons.autoMirroredArrowBack(), ExceptionMapper.getStringResource(composer, R.string.payments_back), null, 0L, composer, 0, 12);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer = (Composer)o;
                ComposerImpl composerImpl;
                // Only the low two bits of the changed flags count: 6 gives 6 & 3 = 2 and may
                // skip, while 7 gives 3 and always renders. The ComposerImpl cast runs only after
                // the first test passes.
                if ((((Number)o2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl)composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    I3_2.b(ExceptionMapper.getStringResource(composer, R.string.account_menu_section_payments), null, 0L, 0L, null, null, null, 0L, null, i1.i_2.invoke(5), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130558);
                }
                return Unit.INSTANCE;
            }
        }
    }

    static {
        // Index 0 here and 1 below fix which branch each singleton runs.
        headerLambda = new ComposableLambdaHolder(0);
        bodyLambda = new ComposableLambdaHolder(1);
    }
}
