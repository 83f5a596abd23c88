/*
 * Loads then refreshes the fragment's campaign, fully collecting each flow before the next starts.
 */
package ixrarex.bridge

import kotlinx.coroutines.flow.collect

suspend fun BannerFragment.loadCampaigns() {
    campaignManager.loadCampaign(this.campaignId.value)
        .collect()
    campaignManager.refreshCampaign(this.campaignId.value)
        .collect()
}
