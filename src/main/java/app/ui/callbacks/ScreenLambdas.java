/*
 * Supplies ten stateless Compose content blocks, one singleton per kind from 0 to 9, each taking a
 * Composer and a changed bitmask. invoke first tests whether the composer may skip this group. If
 * not, it loads one string resource by id through ExceptionMapper.getStringResource and passes it,
 * with fixed default arguments, to I3_2.b. The kinds differ only in the resource id, and kinds 1,
 * 2, 6 and 8 share one id, so they produce the same call. ComposableLambdas wraps INSTANCE_N in
 * its lambdaN.
 */
package app.ui.callbacks;

import app.ui2.ExceptionMapper;

import app.ui.compose.I3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambdas implements Function2 {
    /**
     * Each singleton holds only its final kind, so one instance can serve every call.
     */
    public static final ScreenLambdas INSTANCE_0 = new ScreenLambdas(0);
    public static final ScreenLambdas INSTANCE_1 = new ScreenLambdas(1);
    public static final ScreenLambdas INSTANCE_2 = new ScreenLambdas(2);
    public static final ScreenLambdas INSTANCE_3 = new ScreenLambdas(3);
    public static final ScreenLambdas INSTANCE_4 = new ScreenLambdas(4);
    public static final ScreenLambdas INSTANCE_5 = new ScreenLambdas(5);
    public static final ScreenLambdas INSTANCE_6 = new ScreenLambdas(6);
    public static final ScreenLambdas INSTANCE_7 = new ScreenLambdas(7);
    public static final ScreenLambdas INSTANCE_8 = new ScreenLambdas(8);
    public static final ScreenLambdas INSTANCE_9 = new ScreenLambdas(9);
    // Selects which text resource the lambda shows.
    public final int kind;

    /**
     * Any int is accepted; values outside 0 to 8 all take the default branch, which has its own
     * id.
     */
    public ScreenLambdas(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        // Each case repeats the same skip test and call, changing only the resource id passed to
        // getStringResource.
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Bits 0 and 1 of changed decide whether skipping is tried. With changed 2 or 6
                // the mask gives 2 and the skip path is tried, while 0, 1 or 3 force the call. The
                // ComposerImpl cast happens only inside this branch.
                if ((((Number) changed).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    // Skipping also needs the composer to report getSkipping. skipToGroupEnd then
                    // moves past this group's content instead of emitting it again, and returning
                    // right after keeps the two paths from both running.
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The arguments after the text are fixed defaults (nulls, zeros, false), then the
                // composer and trailing int flags; the last value, 131070, is the same in every
                // case.
                I3_2.b(ExceptionMapper.getStringResource(composer, 2132017989), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            // Kind 1 uses 2132018013, the id it shares with kinds 2, 6 and 8.
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                I3_2.b(ExceptionMapper.getStringResource(composer, 2132018013), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            // Same id as kind 1, so lambda2 and lambda1 end in identical calls.
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                I3_2.b(ExceptionMapper.getStringResource(composer, 2132018013), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            // Kinds 3 and 4 use neighbouring ids, 2132017529 and 2132017530.
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                I3_2.b(ExceptionMapper.getStringResource(composer, 2132017529), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                I3_2.b(ExceptionMapper.getStringResource(composer, 2132017530), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            // Kinds 5, 7 and 9 (the default) use 2132017986, 2132017988 and 2132017987, next to
            // the 2132017989 of kind 0.
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                I3_2.b(ExceptionMapper.getStringResource(composer, 2132017986), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            // Kind 6 repeats the shared id 2132018013.
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                I3_2.b(ExceptionMapper.getStringResource(composer, 2132018013), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                I3_2.b(ExceptionMapper.getStringResource(composer, 2132017988), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            // Kind 8 also repeats 2132018013, the fourth kind to do so.
            case 8: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                I3_2.b(ExceptionMapper.getStringResource(composer, 2132018013), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            // Kind 9 and any out-of-range kind reach this branch with id 2132017987.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                I3_2.b(ExceptionMapper.getStringResource(composer, 2132017987), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                // Every branch returns Unit, whether it skipped or made the call.
                return Unit.INSTANCE;
            }
        }
    }
}
