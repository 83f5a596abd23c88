/*
 * Fetches capabilities and schedules their refresh, then emits ProductsEventHandler with code 0
 * for Login, or 1 for Switch or InvalidCapability.
 */
package app.products.sync

import au.com.valdevan.features.products.Mode

internal suspend fun ProductsViewModel.modeDispatch() {
    capabilityRepo.fetchCapabilities()
    capabilityRefreshableService.scheduleRefresh()

    when (mode) {
        Mode.Login -> emit(ProductsEventHandler(this, 0))
        Mode.Switch, Mode.InvalidCapability -> emit(ProductsEventHandler(this, 1))
    }
}
