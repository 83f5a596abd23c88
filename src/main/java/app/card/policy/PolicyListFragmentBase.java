/*
 * Connects a Compose-based fragment to Hilt. It wraps the fragment's context in a component
 * context wrapper, lazily builds one component manager, marks injection done on the first attach,
 * and routes view model creation through a Hilt factory. injectOnce creates the wrapper on first
 * need; getContext and both onAttach overloads go through it, so the wrapper is built once and
 * reused.
 */
package app.card.policy;

import app.support.WindowUtils;
import app.support.HiltViewModelFactoryKt;

import app.navigation2.ComposeFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.valdevan.features.card.ui.policyList.PolicyListFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class PolicyListFragmentBase extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    public boolean hasInjectedContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Guards the injection block in both onAttach overloads so it runs at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentManager;
        // When a wrapper already exists from an earlier attach, its activity must be the one
        // attaching now, or checkArgument throws; a first attach passes because the wrapper is
        // still null.
        dagger.hilt.internal.Preconditions.checkArgument(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectOnce();
        if (!this.injected) {
            this.injected = true;
            PolicyListFragmentInjector injector = (PolicyListFragmentInjector) generatedComponent();
            PolicyListFragment fragment = (PolicyListFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
        if (!this.injected) {
            this.injected = true;
            PolicyListFragmentInjector injector = (PolicyListFragmentInjector) generatedComponent();
            PolicyListFragment fragment = (PolicyListFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads that both saw null from creating two managers.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactoryKt.createHiltViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectOnce() {
        if (this.componentManager == null) {
            // Uses super.getContext() because this class overrides getContext to call injectOnce,
            // so calling the override would recurse.
            Context context = super.getContext();
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.hasInjectedContext = WindowUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag unset, returns null instead of building a wrapper.
        if (super.getContext() == null && !this.hasInjectedContext) {
            return null;
        }
        injectOnce();
        return this.componentManager;
    }
}
