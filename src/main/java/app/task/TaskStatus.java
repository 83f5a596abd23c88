/*
 * Lifecycle states of a BackgroundTask, which starts in PENDING.
 */
package app.task;

public enum TaskStatus {
    PENDING,
    RUNNING,
    FINISHED;
}
