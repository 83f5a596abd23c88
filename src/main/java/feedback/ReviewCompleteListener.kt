package feedback

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

/** Logs that the in-app review flow has completed. */
internal object ReviewCompleteListener : OnCompleteListener<Any> {
    /**
     * This runs whether the review task succeeded or failed, since the result is never inspected.
     */
    override fun onComplete(task: Task<Any>) {
        Timber.tag("AppReview")
        Timber.d("Review completed.")
    }
}
