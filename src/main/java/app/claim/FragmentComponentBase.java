/*
 * Hilt base for a fragment: it wraps the host context, injects a feedback launcher into
 * ClaimSubmissionFragment once, and serves Hilt view-model factories. Both onAttach overloads
 * first build the context wrapper and then inject. Injection needs the generated component, which
 * is created lazily under componentLock. getContext and the layout inflater hand out wrapped
 * contexts tied to this fragment.
 */
package app.claim;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.support.WindowUtils;
import app.support.HiltViewModelFactoryKt;

import app.navigation2.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponentImpl;
import feedback.UsabillaLauncher;

import au.com.valdevan.features.claims.ClaimSubmissionFragment;

public abstract class FragmentComponentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Built from the first available host context and then reused.
     */
    public FragmentContextWrapper contextWrapper;

    /**
     * When true, getContext falls through to the wrapper even after the host context is gone.
     */
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void ensureContext() {
        // Only the first call, while no wrapper exists, builds one and reads the flag; later calls
        // keep both.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = WindowUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        // Stops a second attach from injecting again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The generated component is cast to the injector type and this to
        // ClaimSubmissionFragment, so any other subclass throws ClassCastException here.
        ClaimSubmissionFragmentInjector injector = (ClaimSubmissionFragmentInjector) generatedComponent();
        ((ClaimSubmissionFragment) this).feedbackProvider = (UsabillaLauncher) ((AppComponentImpl) injector).singletonComponent.usabillaLauncherProvider.get();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContextWrapper = this.contextWrapper;
        // The check passes on a first attach, when no wrapper exists, or when the existing wrapper
        // still belongs to this activity; a reattach to a different activity fails it.
        dagger.hilt.internal.Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a context wrapper built from that inflater and this fragment.
        return onGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation; componentManager is volatile so the built manager is visible to
        // other threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactoryKt.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no host context this returns null, unless the fix is disabled, in which case it
        // falls through to ensureContext and returns the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }
}
