package C8;

import io.sentry.ISentryExecutorService;
import io.sentry.SentryOptions;
import io.sentry.android.replay.util.ExecutorsKt;

/** Hand-on for Sentry replay's ExecutorsKt.submitSafely under its shrunk name. */
public final class r_2 {
    private r_2() {}

    public static void c(ISentryExecutorService executor, SentryOptions options, String taskName, Runnable task) {
        ExecutorsKt.submitSafely(executor, options, taskName, task);
    }
}
