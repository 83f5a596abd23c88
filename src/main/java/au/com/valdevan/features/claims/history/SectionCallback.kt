package au.com.valdevan.features.claims.history

import au.com.valdevan.common.ListItem
import au.com.valdevan.domain.model.ClaimsHistoryResponse

/**
 * A claim row's tap (ClaimsHistoryViewModel.items): the claim's action goes to the view model's
 * actions, which ClaimsHistoryFragment hands to the app's action router. A claim without an
 * action does nothing. [section] and [items] are the row's section and the list it was built in.
 */
class SectionCallback(
    val section: ClaimsHistoryResponse.Data.Claims.Section,
    val viewModel: ClaimsHistoryViewModel,
    val items: List<ListItem>
) : (ListItem.ClaimItem) -> Unit {

    override fun invoke(claim: ListItem.ClaimItem) {
        claim.action?.let { viewModel.actions.value = it }
    }
}
