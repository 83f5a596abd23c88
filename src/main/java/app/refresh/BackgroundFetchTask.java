/*
 * A TimerTask that logs which item is being fetched and asks the stored CampaignBase to fetch from
 * remote; both kind branches do the same.
 */
package app.refresh;

import java.util.TimerTask;

import timber.log.Timber;

public final class BackgroundFetchTask extends TimerTask {
    public final int kind;
    public final String label;
    public final CampaignBase refresher;

    public BackgroundFetchTask(String label, CampaignBase refresher, int kind) {
        this.kind = kind;
        this.label = label;
        this.refresher = refresher;
    }

    /**
     * Runs on the Timer's thread; an exception thrown by fetchRemote ends that thread and with it
     * the Timer's other tasks.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Timber.Forest.i("Background action: fetching " + this.label);
                this.refresher.fetchRemote();
                return;
            default:
                Timber.Forest.i("Background action: fetching " + this.label);
                this.refresher.fetchRemote();
                return;
        }
    }
}
