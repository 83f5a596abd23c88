/*
 * Zero-argument lambda that, each time it is invoked, fetches one component through
 * UsabillaInternal's field a, picked by the index fixed at construction. Indices 0 to 10 go
 * through ComponentGraph.getOrThrow with that field and a class, 11 to 15 call resolve on the
 * field, and any other value falls to the default branch.
 */
package app.feedback;

import app.campaign.evaluation.CampaignStateManager;
import app.campaign2.CampaignManager;
import app.campaign2.ProtocolAndUiHelper;
import app.config.ConfigProvider;
import app.config.ConfigStore;
import app.di2.ComponentGraph;
import app.events.EventBus;
import app.events.SystemEventTracker;
import app.lambda.Lambda;
import app.network.ApiClient;
import app.stats.StatsCollector;
import app.storage.StorageAccess;
import app.tasks.TaskRunner;
import telemetry.TelemetryDatabaseHolder;
import app.telemetry.TelemetryManager;
import app.session.SessionManager;
import kotlinx.coroutines.CoroutineScope;

import com.usabilla.sdk.ixrarex.UsabillaInternal;

import kotlin.jvm.functions.Function0;

/** Lambda that looks up the component selected by its index in the Usabilla component graph. */
public final class ServiceProvider extends Lambda implements Function0 {
    /**
     * Fixed at construction; it alone selects the branch taken in invoke.
     */
    public final int index;
    public final UsabillaInternal usabilla;

    public ServiceProvider(UsabillaInternal usabilla, int index) {
        super(0);
        this.index = index;
        this.usabilla = usabilla;
    }

    @Override
    public final Object invoke() {
        // Each call performs the lookup again; nothing is cached in this lambda.
        return switch (index) {
            case 0 -> ComponentGraph.getOrThrow(this.usabilla.a, ConfigProvider.class);
            case 1 -> ComponentGraph.getOrThrow(this.usabilla.a, SessionManager.class);
            case 2 -> ComponentGraph.getOrThrow(this.usabilla.a, ApiClient.class);
            case 3 -> ComponentGraph.getOrThrow(this.usabilla.a, StorageAccess.class);
            case 4 -> ComponentGraph.getOrThrow(this.usabilla.a, TelemetryDatabaseHolder.class);
            case 5 -> ComponentGraph.getOrThrow(this.usabilla.a, DirectDebitErrorType.class);
            case 6 -> ComponentGraph.getOrThrow(this.usabilla.a, OrderNewCardViewModel.class);
            case 7 -> ComponentGraph.getOrThrow(this.usabilla.a, TelemetryManager.class);
            case 8 -> ComponentGraph.getOrThrow(this.usabilla.a, CoroutineScope.class);
            case 9 -> ComponentGraph.getOrThrow(this.usabilla.a, ConfigStore.class);
            case 10 -> ComponentGraph.getOrThrow(this.usabilla.a, TaskRunner.class);
            case 11 -> this.usabilla.a.resolve(ProtocolAndUiHelper.class);
            case 12 -> this.usabilla.a.resolve(StatsCollector.class);
            case 13 -> this.usabilla.a.resolve(EventBus.class);
            case 14 -> this.usabilla.a.resolve(SystemEventTracker.class);
            case 15 -> this.usabilla.a.resolve(CampaignStateManager.class);
            // The default covers 16 and every other index, negatives included, so an out-of-range
            // index still returns the CampaignManager lookup.
            default -> this.usabilla.a.resolve(CampaignManager.class);
        };
    }
}
