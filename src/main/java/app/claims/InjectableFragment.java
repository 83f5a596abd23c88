/*
 * Hilt injection base for ClaimEtaResultFragment: it lazily wraps the host context, builds the
 * fragment component once and injects fields on first attach. Both onAttach overloads call
 * initComponentManager and then injectIfNeeded, so the wrapper exists before injection asks for
 * the component. generatedComponent uses double-checked locking on componentLock with a volatile
 * field, so at most one FragmentComponentManager is built across threads. getContext hands out the
 * wrapper instead of the raw context, and the layout inflater is cloned into a wrapper as well.
 */
package app.claims;

import app.support.HiltViewModelFactoryKt;
import app.support.WindowUtils;
import app.navigation2.ComposeFragment;
import app.di.AppComponentImpl;
import app.benefits.header.AnalyticsTracker;
import app.navigation4.GlobalNavigationHandler;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.valdevan.features.claims.claimsV2Submission.ClaimEtaResultFragment;

public abstract class InjectableFragment extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    public boolean disableGetContext;
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContextWrapper = this.componentManager;
        // Rejects a later attach to a different activity. A null wrapper means this is the first
        // attach, so the check passes.
        dagger.hilt.internal.Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into a context wrapper tied to this fragment rather than kept on
        // the plain inflater context.
        return superLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            Object object;
            object = this.componentLock;
            synchronized (object) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a manager.
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactoryKt.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // The wrapper is created only once, so later calls keep the first wrapper even if the
            // base context changes.
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = WindowUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context this returns null, unless disableGetContext is set. In that case it
        // goes on to build or return the wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the fields are filled, so a repeated onAttach never injects a
            // second time.
            this.injected = true;
            // The component is cast to the injector and then to AppComponentImpl for its
            // providers. The cast of this fails unless the fragment is a ClaimEtaResultFragment.
            ClaimEtaResultFragment_GeneratedInjector injector = (ClaimEtaResultFragment_GeneratedInjector) this.generatedComponent();
            ClaimEtaResultFragment claimEtaResultFragment = (ClaimEtaResultFragment) this;
            AppComponentImpl appComponentImpl = (AppComponentImpl) injector;
            claimEtaResultFragment.analytics = (AnalyticsTracker) appComponentImpl.appComponent.analyticsTrackerProvider.get();
            // Resolved through its provider; the instance itself is not kept.
            GlobalNavigationHandler navigationHandler = (GlobalNavigationHandler) appComponentImpl.activityComponent.globalNavigationHandlerProvider.get();
        }
    }
}
