/*
 * An abstract fragment on top of ComposeFragment that supplies a Hilt fragment component. On
 * attach it lazily wraps the host context in a FragmentContextWrapper and then injects
 * dependencies once. getContext and onGetLayoutInflater hand out that wrapper, so callers and
 * inflated views see the component-aware context. The component manager is created once under a
 * lock, and the injection flag keeps repeated attaches from injecting again.
 */
package app.navigation3;

import C8.b4_2;
import C8.q_2;
import C8.r3_2;

import app.navigation2.ComposeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.valdevan.features.card.ui.NewOrderCardResultFragment;

import app.di.AppComponentImpl;
import app.benefits.header.AnalyticsTracker;

public abstract class HiltBaseFragment extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean contextValid;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean fragmentInjected = false;

    @Override
    public final Context getContext() {
        // Returns null only when the framework context is null and the recorded contextValid flag
        // is false; otherwise the wrapper is built if needed and returned in place of the
        // framework context.
        if (super.getContext() == null && !this.contextValid) {
            return null;
        }
        initializeContextWrapper();
        return this.componentContext;
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;


        // The passed condition is true only when no wrapper exists yet or the existing wrapper's
        // activity is the one now attaching; the message describes the other case.
        b4_2.b(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // The wrapper is set up before injection, the same order the Context overload uses.
        initializeContextWrapper();
        injectFragmentIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        injectFragmentIfNeeded();
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the wrapper means views inflated by this fragment receive the
        // component-aware context instead of the plain one.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeContextWrapper() {
        // The wrapper is built only on the first call, from the framework context, and
        // contextValid is recorded at the same time for getContext to consult later.
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextValid = q_2.b(super.getContext());
        }
    }


    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            // Double-checked creation: the volatile field lets later calls skip the lock, and the
            // second null check under componentLock stops two threads from each creating a
            // manager.
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void injectFragmentIfNeeded() {
        if (!fragmentInjected) {
            // The flag is set before the work, so a second onAttach finds it true and skips
            // injection.
            fragmentInjected = true;

            // The concrete instance must be a NewOrderCardResultFragment, and the generated
            // component must implement both casts; otherwise ClassCastException is thrown here.
            NewOrderCardResultFragment_GeneratedInjector injector = (NewOrderCardResultFragment_GeneratedInjector) this.generatedComponent();
            AppComponentImpl appComponent = (AppComponentImpl) injector;
            ((NewOrderCardResultFragment) this).analytics =
                    (AnalyticsTracker) appComponent.appComponent.analyticsTrackerProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r3_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
