/*
 * Suspend block that collects the shared closing-form flow with collectLatest, so each new closing
 * event cancels a ClosingFormHandler call still running for the previous one.
 */
package app.feedback

import com.usabilla.sdk.ixrarex.Usabilla
import com.usabilla.sdk.ixrarex.UsabillaInternal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ClosingFormObserver(
    private val internal: UsabillaInternal
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Usabilla.sharedFlowClosingForm
            .collectLatest(ClosingFormHandler(internal))
    }
}
