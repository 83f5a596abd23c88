/*
 * Stores one campaign locally in two steps. fetch() first runs a CampaignIdAction for the query's
 * campaign id on the repository's database, then a CampaignSync holding just that campaign. Each
 * flow is collected to completion before the next one starts.
 */
package app.campaign2

import app.feedback2.CampaignModel
import app.support.DatabaseFlowUtils
import campaign.db.CampaignSync
import actions.CampaignIdAction
import kotlinx.coroutines.flow.collect

class CampaignFetcher(private val owner: CampaignManager, private val campaignQuery: CampaignModel) {

    suspend fun fetch() {
        val repository = owner.repository
        val dao = repository.dao
        DatabaseFlowUtils.createFlow(dao.database, CampaignIdAction(0, 2, campaignQuery.campaignId)).collect()
        val campaigns = listOf(campaignQuery)
        DatabaseFlowUtils.createFlow(dao.database, CampaignSync(campaigns, dao)).collect()
    }
}
