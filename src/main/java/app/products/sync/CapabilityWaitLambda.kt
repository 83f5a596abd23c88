/*
 * Suspends until userContactDataRepo.fetchPriteRix finishes and returns its result.
 */
package app.products.sync

internal suspend fun ProductsViewModel.capabilityWait() =
    userContactDataRepo.fetchPriteRix()
