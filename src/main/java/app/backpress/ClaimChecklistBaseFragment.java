/*
 * Hooks a fragment into Hilt's fragment component. On attach it wraps the host context in a
 * FragmentContextWrapper and marks the fragment injected once. It builds a
 * FragmentComponentManager lazily on the first generatedComponent call. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory then hand out that wrapper, an
 * inflater cloned into a wrapper, and a Hilt fragment factory, so views and ViewModels created
 * later go through the same component. ensureComponentManager reads super.getContext(), so it only
 * yields a usable wrapper after super.onAttach has run.
 */
package app.backpress;

import app.navigation2.TopLevelFragment;
import app.support.HiltViewModelFactoryKt;
import app.support.WindowUtils;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import au.com.valdevan.features.claims.checklist.ClaimChecklistFragment;

public abstract class ClaimChecklistBaseFragment extends TopLevelFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created once by ensureComponentManager and reused for the fragment's life; it is null until
     * the first attach or the first getContext call that gets past the null check.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Cached from WindowUtils when the wrapper is made; when true, getContext returns the wrapper
     * even after super.getContext() has become null.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards the injection block so that a second onAttach call, through either overload, does not
     * run it again.
     */
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = WindowUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContextWrapper = this.componentContext;
        // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
        // the activity now passed in, or checkState throws.
        boolean sameActivity = componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The flag is set before the component is fetched. The casts throw ClassCastException
            // if the component does not implement ClaimChecklistFragmentInjector or if this
            // instance is not a ClaimChecklistFragment.
            ClaimChecklistFragmentInjector injector = (ClaimChecklistFragmentInjector) generatedComponent();
            ClaimChecklistFragment fragment = (ClaimChecklistFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ClaimChecklistFragmentInjector injector = (ClaimChecklistFragmentInjector) generatedComponent();
            ClaimChecklistFragment fragment = (ClaimChecklistFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapper around it gives views inflated for this fragment a
        // context tied to this fragment's component.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the second check under the lock ensure only one FragmentComponentManager
        // is built, and other threads see it fully constructed.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the superclass's default factory to
        // HiltViewModelFactoryKt.getFragmentFactory; the returned factory is used for ViewModels
        // created from this fragment.
        return HiltViewModelFactoryKt.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, and after detach unless disableGetContext is true, the fragment reports
        // no context. Otherwise it hands out the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentContext;
    }
}
