/*
 * Adds to Future a way to register a listener along with the executor to run it on.
 */
package app.future;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture extends Future {
    public void addListener(Runnable listener, Executor executor);
}
