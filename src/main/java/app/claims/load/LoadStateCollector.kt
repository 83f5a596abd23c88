/*
 * Collects the view model's events flow into a TargetingContinuation built with a scratch list, 0
 * and the Compose boolean sink. The call suspends until the flow completes.
 */
package app.claims.load

import androidx.compose.runtime.MutableState

class LoadStateCollector(
    private val viewModel: ClickListener, private val sink: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        val temp = ArrayList<Any?>()
        var collectionVar = viewModel.events
        var targetContinuation = TargetingContinuation(temp, 0, sink)
        collectionVar.collect(targetContinuation)
    }
}
