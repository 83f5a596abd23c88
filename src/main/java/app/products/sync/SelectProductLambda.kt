package app.products.sync

import Fe.u0_2
import app.common.state.StateUpdate
import app.ui2.async
import app.ui2.launch

internal suspend fun ProductsViewModel.selectProduct(productId: String, partyId: String) {
    emit(StateUpdate(12))
    val nextDeferred =
        CURRENT_CORO_JOB.async(
            dispatcher = u0_2,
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
