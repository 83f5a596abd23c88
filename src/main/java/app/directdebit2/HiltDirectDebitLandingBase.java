/*
 * Fragment base that builds a Hilt FragmentComponentManager lazily, wraps the fragment's context
 * in a component-aware FragmentContextWrapper and injects the analytics tracker. Both onAttach
 * overloads create the wrapper first and then inject, and each step runs only once per instance.
 * The Activity overload also checks that an existing wrapper belongs to the activity being
 * attached. getContext hands out the wrapper instead of the raw context, and onGetLayoutInflater
 * clones the inflater into a wrapper, so views and callers see the component. The default
 * ViewModel factory is the superclass factory passed through C8.r3_2.b together with this
 * fragment.
 */
package app.directdebit2;

import app.benefits.header.AnalyticsTracker;
import app.di.AppComponentImpl;
import app.navigation2.ComposeFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.valdevan.features.payments.ui.directDebit.landing.DirectDebitLandingFragment;

/**
 * Hilt base for {@link DirectDebitLandingFragment}.
 */
public abstract class HiltDirectDebitLandingBase extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Null until the first attach; after that getContext returns this same object.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextManager;

    /**
     * Set from C8.q_2.b on the raw context when the wrapper is created; while true, getContext
     * keeps returning the wrapper even after the raw context becomes null.
     */
    public boolean contextWrapped;

    /**
     * Volatile so the double-checked creation in generatedComponent() publishes a fully built instance to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * Once true, later attaches skip injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unsynchronized first check avoids locking once the manager exists, and the second
        // check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        // Each call asks the same manager for its component instead of caching the result here.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return C8.r3_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the component context wrapper once.
     */
    public final void ensureComponentContext() {
        if (this.contextManager == null) {
            Context context = super.getContext();
            // Built from the raw context present at the first call; later attaches reuse this
            // wrapper.
            this.contextManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.contextWrapped = C8.q_2.b(super.getContext());
        }
    }

    /**
     * Injects the fragment's dependencies once.
     */
    public final void injectOnce() {
        if (!injected) {
            // The flag is set before the component is resolved.
            injected = true;
            // The generated component must implement DirectDebitLandingFragmentInjector and be an
            // AppComponentImpl, and this object must be a DirectDebitLandingFragment; otherwise
            // these casts throw ClassCastException.
            DirectDebitLandingFragmentInjector injector = (DirectDebitLandingFragmentInjector) generatedComponent();
            DirectDebitLandingFragment fragment = (DirectDebitLandingFragment) this;
            AppComponentImpl component = (AppComponentImpl) injector;
            // The tracker comes from the app-level component's provider.
            fragment.analytics = (AnalyticsTracker) component.appComponent.analyticsTrackerProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds on the first attach, when no wrapper exists yet, and on re-attach to
        // the same activity; it is false when the fragment comes back under a different activity.
        C8.b4_2.b(
                contextManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // The wrapper is created before injection, so the component context is in place when
        // dependencies are set.
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        // This overload does not run the same-activity check.
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper built from this inflater and this fragment.
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only before any raw context exists while contextWrapped is false; in every
        // other case it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !contextWrapped) {
            return null;
        }
        ensureComponentContext();
        return contextManager;
    }
}
