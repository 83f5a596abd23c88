/*
 * Submits the selected tier, which must be non-null, clears the cached payment setting, publishes
 * a success event carrying the result data with loading off, then refetches payment details.
 */
package agr.update.result

class LoadResultSuspend(val viewModel: AgrUpdateViewModel):suspend  () -> Unit {
    override suspend  fun invoke() {
        val fetchRebateTiers = viewModel.repo.updateRebateTier(viewModel.state.value.selectedTier!!)
        viewModel.paymentRepo.cachedPaymentSetting.value = null
        viewModel.setState {
            copy(
                isLoading = false,
                event = UpdateRebateTierSuccess(fetchRebateTiers.toResultStateData()),
            )
        }
        viewModel.paymentRepo.fetchPaymentDetails()
    }
}
