/*
 * Loads an app's campaigns from the server, requests the forms they reference, and then saves the
 * targeting rules of active campaigns before emitting the list. flatMapConcat runs each stage
 * after the one before it.
 */
package app.campaign2

import app.support.RequestFlowUtils
import campaign.db.CampaignDao
import app.feedback2.CampaignModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import sdk.campaign.db.EventRepository

class CampaignRepository(
		val service: TargetingApiClient,
		val campaignDao: CampaignDao,
		private val defaultEventDao: EventRepository,
) {

	fun fetchCampaigns(appId: String): Flow<List<CampaignModel>> {
		val url = "https://sdk.feedback.example" + "/campaigns?app_id=%s".format(appId)
		val request = service.requestBuilder.client.get(url)

		// Any exception from the request, the form fetch or the rule save is caught here, so
		// collectors get an empty list instead of an error.
		return RequestFlowUtils.handleResult(RequestFlowUtils.executeRequest(service.client, request),
				ServiceResponseLambda(service, 0), RequestErrorLambda(request, 2)
		)
			.flatMapConcat { fetchForms(it) }
			.flatMapConcat { storeDefaultEvents(it) }
			.catch { emit(emptyList()) }
	}

	suspend fun fetchForms(campaigns: List<CampaignModel>): Flow<List<CampaignModel>> {
		val formIds = campaigns.map { it.formId }
		// The forms response is discarded, and each emission of getForms re-emits the original
		// campaigns unchanged.
		return service.getForms(formIds).map { campaigns }
	}

	// Saves the targeting rules of active campaigns, then passes all campaigns on unchanged.
	private suspend fun storeDefaultEvents(campaigns: List<CampaignModel>): Flow<List<CampaignModel>> {
		val rules = campaigns
			.filter { it.status == "active" && it.targetingOptions?.rule != null && it.targetingOptions?.rule!!.childRules.isNotEmpty() }
			.mapNotNull { it.targetingOptions?.rule }
		// first() suspends until the save flow emits, so rules are stored before the campaigns
		// move on. It throws if that flow completes empty.
		defaultEventDao.saveAll(rules).first()
		return flowOf(campaigns)
	}
}
