/*
 * Runs in two stages. First it passes the campaign table's selectAll flow to a helper and waits
 * for it. Then it collects the event table's selectAll flow through a CollectorAdapter, which
 * wraps a collector built from the telemetry recorder, UsabillaInternal and the serializer.
 */
package app.feedback

import campaign.db.CampaignQuery
import app.campaign2.CampaignManager
import app.flow.CollectorAdapter
import app.support.createDatabaseFlow
import com.usabilla.sdk.ixrarex.UsabillaInternal
import com.usabilla.sdk.ixrarex.telemetry.UbTelemetryRecorder
import kotlinx.coroutines.CoroutineScope
import sdk.campaign.db.DefaultEventQueries

internal class TelemetryRecordingJob(
    private val campaignManager: CampaignManager,
    private val configState: UbTelemetryRecorder,
    private val usabillaInternal: UsabillaInternal,
    private val dataSerializer: DataSerializer
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val campaignRepository = campaignManager.campaignRepository
        // Waits on the campaign flow before the events are collected
        Ie.q_2.q(createDatabaseFlow(campaignRepository.campaignStore.campaigns, CampaignQuery.selectAll))

        // Events are read only after the campaign step has returned.
        val events = createDatabaseFlow(campaignRepository.eventStore.events, DefaultEventQueries.selectAll)
        val collector = Ie.g_2(configState, usabillaInternal, dataSerializer, 7)
        events.collect(CollectorAdapter(collector, 6, campaignManager))
    }
}
