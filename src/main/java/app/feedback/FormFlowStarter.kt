/*
 * Starts campaign loading. It fetches campaigns for the campaign manager's appId, sends failures
 * to CampaignErrorHandler and hands emitted lists to ErrorFilteringFormCollector.
 */
package app.feedback

import android.content.Context
import com.usabilla.sdk.ixrarex.UsabillaInternal
import com.usabilla.sdk.ixrarex.telemetry.UbTelemetryRecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf

internal class FormFlowStarter(
    private val internal: UsabillaInternal,
    private val recorder: UbTelemetryRecorder,
    private val formId: String,
    private val callback: ReadyCallback,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The !! throws NullPointerException if internal.d() returns null, before any flow is
        // built.
        val campaignManager = internal.d()!!
        val appId = campaignManager.appId
        val campaigns = if (appId != null) {
            campaignManager.campaignService.fetchCampaigns(appId)
        } else {
            // Without an appId a single empty list is emitted, so the collector still runs and
            // records zero campaigns.
            flowOf(emptyList<Any>())
        }
        campaigns
            .catch(CampaignErrorHandler(recorder, internal, formId, callback))
            .collect(
                ErrorFilteringFormCollector(
                    recorder, internal, context, formId, callback
                )
            )
    }
}
