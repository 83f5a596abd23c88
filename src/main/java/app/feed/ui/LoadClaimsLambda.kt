/*
 * Loads recent claims for filter and passes them to the view model as claim items for the
 * horizontal list.
 */
package app.feed.ui

class LoadClaimsLambda(
    private val viewModel: FeedViewModel,
    private val filter: String
) {
    
    suspend operator fun invoke() {
        val claims = viewModel.feedRepository.getRecentClaims(filter)
        viewModel.updateClaimsHorizontal(claims.map { claim -> claim.toClaimItem() })
    }
}
