/*
 * Runs campaign evaluation for one system event. On app launch it records the launch time, then it
 * loads all stored campaigns and evaluates each campaign's modules in order, with an evaluator
 * chosen by module type. CampaignStateManager supplies the repository, the evaluation data
 * factory, the repeat-interval check and the banner dispatcher. A campaign whose final module
 * result is NEXT_TRUE has its shown event written before the next campaign is processed. After an
 * app launch, the eligibility checker is started without waiting for it.
 */
package app.campaign.evaluation

import app.campaign.AppInfoEventHandler
import app.campaign.CampaignEventStore
import app.campaign.CampaignModule
import app.campaign.ConsentEventStore
import app.campaign.EmptyCampaignModule
import app.campaign.NullEvaluationModule
import app.campaign.OccurrenceEventStore
import app.campaign.PassiveModule
import app.campaign.SessionEventStore
import app.campaign.SystemEventHandler
import app.campaign.UsabillaInternalEventHandler
import app.campaign3.CampaignEligibilityChecker
import app.campaign3.ShownEventWriter
import app.campaign.model.Campaign
import app.campaign.model.EvaluationResult
import app.campaign.model.ModuleCondition
import app.campaign.model.ModuleType
import app.campaign.model.SystemEvent
import app.campaign.model.SystemEventData
import app.provider.provideUsabilla
import app.storage.StorageEntry
import app.support.createDatabaseFlow
import com.usabilla.sdk.ixrarex.UsabillaInternal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sdk.campaign.db.DefaultEventQueries

internal class SystemEventCampaignHandler(
    private val systemEventData: SystemEventData,
    private val manager: CampaignStateManager
) {

    suspend fun invoke(scope: CoroutineScope) {
        val systemEvent: SystemEvent = systemEventData.get<SystemEvent>("systemEvent")

        // The dispatcher refresh happens before campaigns are loaded, and only for APP_LAUNCH.
        if (systemEvent === SystemEvent.APP_LAUNCH) {
            manager.bannerDispatcher.refreshIfStale()
        }

        // Store the launch time when the app was launched
        val valueField = "currentTimeMillis"
        // Other events get flowOf(0), so the first() below works on both branches while only
        // APP_LAUNCH writes lastLaunchTime from the event's currentTimeMillis. first() makes that
        // write finish before campaigns are read.
        val lastTimeLaunchFlow = if (systemEvent === SystemEvent.APP_LAUNCH) {
            manager.dao.database.createDatabaseFlow(
                StorageEntry(
                    "lastLaunchTime",
                    systemEventData.get<Long>(valueField).toString(),
                    false
                )
            )
        } else flowOf(0)
        lastTimeLaunchFlow.first()

        // A failure while reading or converting campaigns yields an empty list, so no campaign is
        // evaluated instead of the error propagating.
        val query = manager.dao.database.createDatabaseFlow(DefaultEventQueries.QUERY_EVENTS)
            .map { manager.dao.toCampaigns(it) }
            .catch { emit(emptyList()) }
            .first()

        for (campaign: Campaign in query) {

            // Holds the result of the latest module handled. Only its value after the loop decides
            // whether the campaign is shown.
            var evaluateResult: EvaluationResult? = null

            for (module: ModuleCondition in campaign.modules) {
                val campaignId = campaign.campaignId!!
                val evaluator: CampaignModule? = when (module.type) {
                    ModuleType.EMPTY -> EmptyCampaignModule()

                    ModuleType.SESSION_DEPTH -> SessionEventStore(campaignId, systemEventData, manager.evaluationDataFactory.dao, manager.evaluationDataFactory.scope)

                    ModuleType.OCCURRENCE -> OccurrenceEventStore(campaignId, systemEventData, manager.evaluationDataFactory.dao, manager.evaluationDataFactory.scope)

                    ModuleType.CAMPAIGN_EVENT -> CampaignEventStore(
                        campaignId,
                        systemEventData,
                        manager.evaluationDataFactory.dao,
                        manager.evaluationDataFactory.scope
                    )

                    ModuleType.CONSENT -> ConsentEventStore(
                        campaignId,
                        systemEventData,
                        manager.evaluationDataFactory.dao,
                        manager.evaluationDataFactory.scope
                    )

                    ModuleType.USER_DIALOG -> PassiveModule()

                    ModuleType.DEVICE_FILTER -> AppInfoEventHandler(
                        campaignId,
                        systemEventData,
                        manager.evaluationDataFactory.appInfo
                    )
                    ModuleType.SYSTEM_EVENT -> SystemEventHandler(campaignId, systemEventData, manager.evaluationDataFactory.dao)
                    ModuleType.NONE -> NullEvaluationModule()
                    ModuleType.USABILLA_INTERNAL -> UsabillaInternalEventHandler(campaignId, systemEventData, UsabillaInternal.provideUsabilla())
                    else -> null
                }

                // An unknown module type resets the result to null and is skipped. If it is the
                // last module, the campaign is not shown even when earlier modules passed.
                if (evaluator == null) {
                    evaluateResult = null
                    continue
                }

                // The repeat-interval check runs before each known module is evaluated. A false
                // answer ends this campaign with FAST_FAIL.
                if (!manager.shouldShowCampaign(campaign)) {
                    evaluateResult = EvaluationResult.FAST_FAIL
                    break
                }

                evaluateResult = module.evaluate(evaluator)

                if (evaluateResult === EvaluationResult.FAST_FAIL) {
                    // Stop testing any further modules if one module fails completely
                    break
                }
            }

            // Awaiting the writer keeps campaigns processed one at a time, with each shown event
            // finished before the next campaign is evaluated.
            if (evaluateResult === EvaluationResult.NEXT_TRUE) {
                manager.bannerDispatcher.coroutineScope.async(Dispatchers.IO, block = ShownEventWriter(campaign, manager.bannerDispatcher)).await()
            }
        }

        // The eligibility check is launched only after all campaigns are evaluated and is not
        // awaited, so invoke can return before it finishes.
        if (systemEvent === SystemEvent.APP_LAUNCH) {
            manager.bannerDispatcher.coroutineScope.launch(Dispatchers.IO, block = CampaignEligibilityChecker(manager.bannerDispatcher))
        }
    }
}
