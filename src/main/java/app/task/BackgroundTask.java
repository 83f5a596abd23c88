/*
 * Runnable task wrapper that pairs a Task with a BackgroundTaskFuture over a BackgroundCallable,
 * tracks status and started and cancelled flags, and sends results to the main thread. A shared
 * ThreadPoolExecutor is set up statically, and postResult lazily creates one MainThreadHandler
 * that all instances share.
 */
package app.task;

import app.concurrent.BackgroundCallable;
import app.concurrent.MainThreadHandler;
import app.internal.Task;
import app.threading.BackgroundThreadFactory;

import android.os.Looper;
import android.os.Message;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundTask implements Runnable {
    /**
     * Starts as PENDING; volatile so reads from other threads see the latest value.
     */
    public volatile TaskStatus status;

    public final Task task;
    public final AtomicBoolean started;
    public final AtomicBoolean cancelled;
    public final BackgroundCallable callable;
    public final BackgroundTaskFuture future;
    /**
     * Count of one, so a single countDown releases all waiters.
     */
    public final CountDownLatch finishedLatch;

    public BackgroundTask(Task task) {
        this.task = task;
        this.status = TaskStatus.PENDING;
        this.started = new AtomicBoolean();
        this.cancelled = new AtomicBoolean();
        this.callable = new BackgroundCallable(5, this);
        // The future wraps the callable, and its done method calls back into postResult on this
        // task.
        this.future = new BackgroundTaskFuture(this, this.callable);
        this.finishedLatch = new CountDownLatch(1);
    }

    public static MainThreadHandler mainHandler;

    public final void postResult(Object result) {
        MainThreadHandler handler;
        // Class-level lock so concurrent first calls create a single handler shared by every task.
        synchronized (BackgroundTask.class) {
            if (mainHandler == null) {
                mainHandler = new MainThreadHandler(Looper.getMainLooper(), 4, false);
            }

            handler = mainHandler;
        }

        ResultData resultData = new ResultData(this, result);
        // Message code 1 carries a ResultData pairing this task with the result; it is delivered
        // on the main looper.
        Message message = handler.obtainMessage(1, resultData);
        message.sendToTarget();
    }

    @Override
    public final void run() {
        // Runs the task directly on the calling thread without touching status, flags or the
        // future.
        task.execute();
    }

    static {
        BackgroundThreadFactory threadFactory = new BackgroundThreadFactory(1);
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>(10);
        // Core 5 and max 128 threads, idle extras kept 1 second, queue bound 10: once 5 threads
        // are busy and 10 jobs wait, new threads are added up to 128, after which submissions are
        // rejected.
        DEFAULT_EXECUTOR = new ThreadPoolExecutor(5, 128, 1L, TimeUnit.SECONDS, queue, threadFactory);
        executor = BackgroundTask.DEFAULT_EXECUTOR;
    }

    public static final ThreadPoolExecutor DEFAULT_EXECUTOR;
    /**
     * Volatile so a replaced executor is seen by all threads; starts as DEFAULT_EXECUTOR.
     */
    public static volatile ThreadPoolExecutor executor;
}
