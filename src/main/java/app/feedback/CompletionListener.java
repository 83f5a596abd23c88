package app.feedback;

/**
 * Callback invoked on completion.
 */
public interface CompletionListener {

    /** Called when the work finishes. */
    void onFinished();
}
