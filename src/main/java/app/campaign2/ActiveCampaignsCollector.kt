/*
 * Acts as a one-shot flow: each collection reads the manager's current campaign id, takes the
 * first list the repository emits for it, and emits only the campaigns whose status is "active".
 */
package app.campaign2

import app.feedback2.CampaignModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

class ActiveCampaignsCollector(private val holder: CampaignManager) : Flow<List<CampaignModel>> {

    override suspend fun collect(collector: FlowCollector<List<CampaignModel>>) {
        val campaignId = holder.campaignId
        // A null id, or a repository flow that completes without emitting, still emits one empty
        // list.
        val allCampaigns = if (campaignId == null) {
            emptyList<CampaignModel>()
        } else {
            holder.repository.fetchCampaigns(campaignId).firstOrNull() ?: emptyList()
        }
        val filtered = allCampaigns.filter { it.status == "active" }
        collector.emit(filtered)
    }
}
