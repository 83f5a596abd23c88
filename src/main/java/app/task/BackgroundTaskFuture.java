/*
 * FutureTask over a BackgroundCallable that reports its outcome to the owning BackgroundTask when
 * it completes. A normal result or a cancellation is posted to the main thread unless the owner's
 * cancelled flag is set, an interrupt is only logged, and other failures are rethrown.
 */
package app.task;

import app.concurrent.BackgroundCallable;
import app.support.AppLog;

import android.util.Log;

import io.sentry.SentryLevel;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class BackgroundTaskFuture extends FutureTask {
    public final BackgroundTask owner;

    public BackgroundTaskFuture(BackgroundTask owner, BackgroundCallable callable) {
        super(callable);
        this.owner = owner;
    }

    @Override
    public final void done() {
        BackgroundTask results = owner;
        try {
            // done runs after completion, so get returns at once; a failure in the callable
            // surfaces as ExecutionException.
            Object result = get();
            if (!results.cancelled.get()) {
                results.postResult(result);
            }
        } catch (InterruptedException e) {
            // An interrupt is recorded as a warning breadcrumb and logged; nothing is posted.
            AppLog.recordBreadcrumb(
                "AsyncTask",
                SentryLevel.WARNING,
                null,
                e
            );
            Log.w("AsyncTask", e);
        } catch (ExecutionException e) {
            // The cause, not the ExecutionException wrapper, is rethrown inside a
            // RuntimeException.
            throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
        } catch (CancellationException e) {
            // A cancelled future still posts null unless the owner's cancelled flag is set.
            if (!results.cancelled.get()) {
                results.postResult(null);
            }
        } catch (Throwable t) {
            throw new RuntimeException("An error occurred while executing doInBackground()", t);
        }
    }
}
