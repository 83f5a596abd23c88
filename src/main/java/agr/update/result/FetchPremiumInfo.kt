/*
 * Fetches the premium for the selected tier and dispatches it; selectedTier must already be set.
 */
package agr.update.result

internal suspend fun AgrUpdateViewModel.fetchPremiumInfo() {
    val newPremium = repo.fetchAgrNewPremium(state.value.selectedTier!!)
    update(AgrUpdateResultAction.LoadedPremium(newPremium))
}
