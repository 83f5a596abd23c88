/*
 * Loads remaining benefits for itemKey and passes them to the view model as benefit items; a null
 * result skips the update.
 */
package app.feed.ui

class LoadSectionItemsLambda(
    private val viewModel: FeedViewModel,
    private val itemKey: String
) {
    
    suspend operator fun invoke() {
        val benefits = viewModel.benefitRepository.getRemainingBenefits(itemKey)
        benefits?.let { items ->
            viewModel.updateBenefitsHorizontal(items.map { item -> item.toBenefitItem() })
        }
    }
}
