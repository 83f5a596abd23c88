package fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.benefits.header.AnalyticsTracker;
import app.di.AppComponentImpl;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Injection base of NotificationsFragment (the notifications screen of the main graph) in the form of the other
 * Hilt fragment bases: on attach it takes the fragment component of the host activity and sets the analytics
 * tracker. Its entry point is H5.d_2, the one the fragment component lists between the cover extension's and the
 * notification settings' (a guess: no base names it).
 */
public abstract class BaseTrackedFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    public AnalyticsTracker analytics;
    public volatile FragmentComponentManager generatedComponent;
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!this.injected) {
            this.injected = true;
            AppComponentImpl component = (AppComponentImpl) (H5.d_2) generatedComponent();
            this.analytics = (AnalyticsTracker) component.appComponent.analyticsTrackerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }
}
