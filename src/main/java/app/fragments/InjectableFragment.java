/*
 * Connects a fragment to Hilt by hand. It wraps the fragment's context so lookups reach the
 * fragment's component, builds that component lazily and at most once, and fills the analytics
 * field on the first attach. Both onAttach overloads run initContextWrapper before injectIfNeeded,
 * because injection asks generatedComponent, which builds the component from this fragment.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so callers and inflated views can
 * reach the component too.
 */
package app.fragments;

import app.benefits.header.ActionHandler;
import app.di.AppComponentImpl;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.navigation2.SubLevelFragment;
import app.support.HiltViewModelFactoryKt;
import app.support.WindowUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.valdevan.features.account.ui.importantInfo.ImportantInfoFragment;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFragment extends SubLevelFragment implements GeneratedComponentManager {
    /**
     * Set only inside initContextWrapper, together with contextWrapper, so a true value means a
     * wrapper already exists.
     */
    public boolean contextAvailable;
    public FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Does nothing after the first call, so the wrapper keeps the context seen at that moment.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = WindowUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is set before the lookup, and both onAttach overloads can run for one attach, so
     * injection happens once per instance. The cast assumes the concrete fragment is an
     * ImportantInfoFragment.
     */
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((ImportantInfoFragment) this).analytics = (ActionHandler) ((AppComponentImpl) generatedComponent()).scope.actionHandlerProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContextWrapper = this.contextWrapper;
        // z stays true when no wrapper exists yet or the wrapper still leads to this activity. A
        // wrapper made for an earlier activity makes checkArgument throw.
        boolean z = true;
        if (componentContextWrapper != null && FragmentComponentManager.findActivity(componentContextWrapper) != activity) {
            z = false;
        }
        dagger.hilt.internal.Preconditions.checkArgument(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapped context lets views inflated through this inflater see the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each making a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactoryKt.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // After detach, super.getContext() is null. If contextAvailable was set true when the
        // wrapper was made, that earlier wrapper is returned; otherwise the result is null.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
