/*
 * Reloads app data through appRepo, except in Login mode, where nothing happens.
 */
package app.products.sync

import au.com.valdevan.features.products.Mode

internal suspend fun ProductsViewModel.nonLoginSuspend() {
    if (mode != Mode.Login) {
        appRepo.reloadData()
    }
}
