/*
 * Adds Hilt injection to a Compose fragment. Both onAttach overloads first build a context wrapper
 * (initComponentManager) and then inject once (injectIfNeeded). Injection gets the component from
 * generatedComponent and fills the viewModelFactory, navigator and analytics fields of
 * MarketingPromptFragment. getContext and onGetLayoutInflater hand out the wrapped context in
 * place of the plain one. The wrapper, the lazily built component manager and the injected flag
 * are set once and then reused on every later call.
 */
package app.sydalor;

import app.navigation2.ComposeFragment;
import app.navigation4.GlobalNavigationHandler;
import app.benefits.header.AnalyticsTracker;
import app.benefits.header.NavigationHandler;
import app.di.ActivityComponent;
import app.di.AppComponentImpl;

import C8.b4_2;
import C8.r3_2;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltPrefsFragment extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean disableGetContext;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // The condition holds on the first attach, when componentManager is still null, or when
        // the existing wrapper's activity is this same activity.
        b4_2.b(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is set up before injection runs. Both calls do nothing on later attaches,
        // because they check componentManager and injected.
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper context built from the inflater and this fragment,
        // so views inflated here see the wrapped context.
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking with the volatile field and componentLock creates exactly one
        // dagger.hilt.android.internal.managers.FragmentComponentManager, even with concurrent callers.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r3_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Runs only once. disableGetContext is computed from the base context at this moment
            // and is later read by getContext.
            Context context = super.getContext();
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = C8.q_2.b(super.getContext());
        }
    }

    // Injects the fragment's dependencies from the generated component, only once.
    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before injecting, so any later or re-entrant call skips the block.
            this.injected = true;
            // These casts require the component to be a MarketingPromptFragmentInjector and an
            // AppComponentImpl, and this object to be a MarketingPromptFragment. Any other type
            // throws a ClassCastException.
            MarketingPromptFragmentInjector appComponent = (MarketingPromptFragmentInjector) generatedComponent();
            MarketingPromptFragment fragment = (MarketingPromptFragment) this;
            AppComponentImpl appComponentImpl = (AppComponentImpl) appComponent;
            ActivityComponent com = appComponentImpl.scope;
            // Two fields come from activity-scope providers. Analytics comes from the app-wide
            // component reached through appComponentImpl.appComponent.
            fragment.viewModelFactory = (GlobalNavigationHandler) com.resourceProvider.get();
            fragment.navigator = (NavigationHandler) com.preferencesStore.get();
            fragment.analytics = (AnalyticsTracker) appComponentImpl.appComponent.analyticsTracker.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base fragment has no context and disableGetContext is false.
        // In every other case the wrapper is returned, and it is created first if needed.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }
}
