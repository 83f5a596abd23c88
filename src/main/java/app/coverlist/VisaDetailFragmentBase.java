/*
 * Hilt plumbing for the visa detail Compose fragment. Attaching wraps the host context, then
 * builds the fragment component once and copies an analytics tracker and a Json instance from the
 * app component into the fragment. The component manager is created lazily under a lock,
 * getContext hands out the wrapper, and inflaters are re-bound to a new wrapper.
 */
package app.coverlist;

import C8.b4_2;
import C8.r3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent;
import app.di.AppComponentImpl;
import app.benefits.header.AnalyticsTracker;
import app.navigation2.ComposeFragment;

import au.com.valdevan.features.mycover.VisaDetailFragment;

/**
 * Hilt base class for {@link VisaDetailFragment}.
 */
public abstract class VisaDetailFragmentBase extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Null until generatedComponent() first runs; it is volatile so the lock-free read sees a
     * fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

    public final Object lock = new Object();

    /**
     * Flipped to true before any injection work, so a second attach, or a throw partway through
     * injection, never repeats it.
     */
    public boolean injectionDone = false;
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Captured from the base context when the wrapper is made; it lets getContext return the
     * wrapper even after the base context is null.
     */
    public boolean contextInjected;

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // The condition holds on the first attach, when no wrapper exists, or when the wrapper's
        // activity equals the attaching one.
        b4_2.b(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built first, so the component is requested only after the context wrapper
        // exists.
        this.injectComponent();
        this.injectFragment();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.injectComponent();
        this.injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a clone bound to a new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper rather than the host's inflater.
        return onGetLayoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.lock) {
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

    public final void injectComponent() {
        if (componentManager == null) {
            // Made once; later calls leave the first wrapper in place.
            componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = C8.q_2.b(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injectionDone) {
            injectionDone = true;
            final VisaDetailFragmentInjector injector = (VisaDetailFragmentInjector) (this.generatedComponent());
            final VisaDetailFragment fragment = (VisaDetailFragment) this;
            // The component must be both a VisaDetailFragmentInjector and an AppComponentImpl, or the casts
            // throw.
            final AppComponent appComponent = ((AppComponentImpl) injector).appComponent;
            // Each value is fetched from its provider on the app component at injection time and
            // stored on the fragment.
            fragment.analytics = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
            fragment.json = (kotlinx.serialization.json.Json) appComponent.jsonProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Null when both the base context is gone and the flag is false; otherwise the wrapper,
        // built on demand.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.injectComponent();
        return (Context) this.componentManager;
    }
}
