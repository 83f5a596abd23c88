/*
 * Replaces each emitted value with one repository result for the delegate, waiting only for the
 * first item of each flow. Modes 0 and 1 cast the value to a campaign model list and fetch
 * targeting options or forms. Mode 2 saves that list through a database task, and other modes
 * ignore it and read all stored campaigns.
 */
package app.campaign2

import app.feedback2.CampaignModel
import app.support.DatabaseFlowUtils
import campaign.db.SaveCampaignsTask
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

// Maps each incoming value as selected by mode and passes the result on to the delegate
class CampaignStateFlow(
    private val delegate: FlowCollector<Any?>,
    private val repository: CampaignRepository,
    private val mode: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // firstOrNull lets an empty targeting flow turn into an empty list instead of
                // throwing.
                val targeting = repository.fetchTargetingOptions(value as List<CampaignModel>).firstOrNull()
                delegate.emit(targeting ?: emptyList<Any?>())
            }
            1 -> delegate.emit(repository.fetchForms(value as List<CampaignModel>).first())
            2 -> {
                val campaignSync = repository.campaignDao
                val flow = DatabaseFlowUtils.runAsFlow(
                    campaignSync.database,
                    SaveCampaignsTask(campaignSync, value as List<CampaignModel>),
                )
                delegate.emit(flow.first())
            }
            else -> delegate.emit(repository.campaignDao.observeAll().first())
        }
    }
}
