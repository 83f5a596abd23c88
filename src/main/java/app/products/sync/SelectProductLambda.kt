/*
 * Switches to another product by running a non-login reload on the IO dispatcher, then clearing
 * data, cancelling background services, and storing the new party and product.
 */
package app.products.sync

import kotlinx.coroutines.Dispatchers
import app.common.state.StateUpdate
import app.ui2.async
import app.ui2.launch

internal suspend fun ProductsViewModel.selectProduct(partyId: String, productId: String) {
    emit(StateUpdate(12))
    val nextDeferred =
        CURRENT_CORO_JOB.async(
            dispatcher = Dispatchers.IO,
            next = { nonLoginSuspend() },
            onError = {},
        )
    // The reload must finish before clearAllData runs.
    nextDeferred.await()

    appRepo.clearAllData()

    backgroundServiceHelper.cancelAll()

    backgroundServiceHelper.pauseServices(false)

    authentication.updateSelectedProductAndParty(partyId, productId)
    // Passing false makes productsLoad skip emitting StateUpdate(11).
    CURRENT_CORO_JOB.launch { productsLoad(false) }
}
