package app.products.sync

import kotlinx.coroutines.Dispatchers
import app.common.state.StateUpdate
import app.ui2.async
import app.ui2.launch

internal suspend fun ProductsViewModel.selectProduct(productId: String, partyId: String) {
    emit(StateUpdate(12))
    val nextDeferred =
        CURRENT_CORO_JOB.async(
            dispatcher = Dispatchers.IO,
            next = { nonLoginSuspend() },
            onError = {},
        )
    // The app refresh finishes before the clear below.
    nextDeferred.await()

    appRepo.clear()

    refreshManager.cancelAll()

    refreshManager.pauseServices(false)

    authentication.updateSelectedProductAndParty(productId, partyId)
    // Launched with isLogin false, so state 11 is skipped.
    CURRENT_CORO_JOB.launch { productsLoad(false) }
}
