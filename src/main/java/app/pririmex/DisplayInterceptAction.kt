package app.pririmex

import androidx.appcompat.app.AppCompatActivity
import com.pririmex.digital.TargetingResult

class DisplayInterceptAction(
    private val service: PririmexComponents,
    private val result: TargetingResult?,
    private val interceptId: String
) {

    // Shows the intercept on the tracked activity; a failed targeting result rethrows its error.
    fun display() {
        // A null targeting result fails here with NullPointerException.
        val result = result!!
        if (!result.passed()) {
            throw result.error
        }
        val pririmex = service.pririmexInitializer.pririmex
        // The tracked object must be an AppCompatActivity, or this throws ClassCastException.
        val topActivity = service.topActivityTracker.pending.last() as AppCompatActivity
        pririmex.displayIntercept(topActivity, interceptId)
    }
}
