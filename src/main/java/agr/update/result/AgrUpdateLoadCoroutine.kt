package agr.update.result

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The AGR update screen's first load: the tiers are fetched once; [loadRequested] (saved with the screen) keeps a
 * recreated screen from fetching them again.
 */
class AgrUpdateLoadCoroutine(
    val loadRequested: MutableState<Boolean>,
    val viewModel: AgrUpdateViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (loadRequested.value) return
        loadRequested.value = true
        viewModel.checkAndLoad()
    }
}
