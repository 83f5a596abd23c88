package app.notifications.settings;

import app.support.HiltViewModelFactoryKt;
import app.support.WindowUtils;
import app.di.ActivityComponent;
import app.di.AppComponentImpl;
import app.navigation2.ComposeFragment;
import app.benefits.header.AnalyticsTracker;
import app.benefits.header.NavigationHandler;
import app.navigation4.GlobalNavigationHandler;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.valdevan.features.notifications.ui.setting.NotificationSettingsFragment;

/**
 * Injection base for NotificationSettingsFragment. The context wrapper and the component manager
 * are both created lazily.
 */
public abstract class Hilt_NotificationSettingsFragment extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {

    public FragmentContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponent;
    public boolean disableGetContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContextWrapper = this.componentManager;
        // Re-attaching to a different activity fails here, because the wrapper still points at the
        // first one.
        dagger.hilt.internal.Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        // The base attach runs first, so super.getContext() is set before the wrapper is built
        // from it.
        super.onAttach(context);
        initComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context that can reach this fragment's component.
        return onGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The field is volatile, so the unlocked check skips the lock once the manager exists. The
        // second check stops two threads from both creating it.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return HiltViewModelFactoryKt.getFragmentFactory(this, defaultViewModelProviderFactory);
    }

    public final void initComponentManager() {
        // The wrapper is built once from the first context seen, and later attaches reuse it.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = WindowUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        // The flag is set before injecting, so both onAttach overloads can call this and injection
        // still runs once.
        if (!this.injected) {
            this.injected = true;
            NotificationSettingsFragment_GeneratedInjector injector = (NotificationSettingsFragment_GeneratedInjector) generatedComponent();
            NotificationSettingsFragment notificationSettingsFragment = (NotificationSettingsFragment) this;
            AppComponentImpl appComponentImpl = (AppComponentImpl) injector;
            ActivityComponent activityComponent = appComponentImpl.scope;
            notificationSettingsFragment.globalNavigationHandler = (GlobalNavigationHandler) activityComponent.resourceProvider.get();
            notificationSettingsFragment.navigationHandler = (NavigationHandler) activityComponent.preferencesStore.get();
            AnalyticsTracker analyticsTracker = (AnalyticsTracker) appComponentImpl.appComponent.analyticsTrackerProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is off. Otherwise the
        // wrapper is returned, built on first use.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }
}
