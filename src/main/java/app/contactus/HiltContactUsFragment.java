/*
 * Hooks ContactUsFragment into Hilt. Both onAttach overloads first create the context wrapper
 * through ensureComponentManager and then call injectComponent, which pulls the analytics tracker
 * and action handler from the component into the fragment. getContext and onGetLayoutInflater hand
 * out wrappers bound to this fragment in place of the host's context. The component manager is
 * created at most once and is shared by every later generatedComponent call.
 */
package app.contactus;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.support.HiltViewModelFactoryKt;
import app.support.WindowUtils;

import app.navigation2.SubLevelFragment;

import app.di.AppComponentImpl;

import app.benefits.header.AnalyticsTracker;

import au.com.valdevan.features.contactus.ui.ContactUsFragment;

/**
 * Base for ContactUsFragment. It wraps the context, builds the component lazily and injects
 * analyticsTracker and the host's actionHandler once.
 */
public abstract class HiltContactUsFragment extends SubLevelFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created once by ensureComponentManager and returned by getContext in place of the base
     * context.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Holds WindowUtils.isFragmentContextFixDisabled, computed once together with the wrapper.
     * When it is true, getContext keeps returning the wrapper after the base context is gone.
     */
    public boolean contextWrapped;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentSupplier;
    public final Object lock = new Object();
    /**
     * Set before the injection runs, so a second attach, through either overload, skips it.
     */
    public boolean injectionDone = false;

    public final void ensureComponentManager() {
        // Only the first call with no wrapper builds one, so both fields keep their first values.
        if (this.componentManager == null) {
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapped = WindowUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    /**
     * The volatile field and the lock build a single dagger.hilt.android.internal.managers.FragmentComponentManager even when calls
     * race.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentSupplier == null) {
            synchronized (this.lock) {
                if (this.componentSupplier == null) {
                    this.componentSupplier = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentSupplier.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactoryKt.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context, for example before attach or after detach, the result is null
        // unless contextWrapped is set. In that case the wrapper built earlier is returned.
        if (super.getContext() == null && !this.contextWrapped) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before injection, matching the order in the Activity overload.
        ensureComponentManager();
        injectComponent();
    }

    public final void injectComponent() {
        if (!this.injectionDone) {
            this.injectionDone = true;
            // The generated component must implement ContactUsFragmentInjector. The two fields
            // come from providers on AppComponentImpl: analyticsTracker from appComponent, and
            // actionHandler from scope.
            ContactUsFragmentInjector injector = (ContactUsFragmentInjector) generatedComponent();
            AnalyticsTracker analyticsTracker = (AnalyticsTracker) ((AppComponentImpl) injector).appComponent.analyticsTracker.get();
            // This cast ties the base to ContactUsFragment. Any other subclass would fail here
            // with ClassCastException.
            ContactUsFragment contactUsFragment = (ContactUsFragment) this;
            contactUsFragment.analyticsTracker = analyticsTracker;
            contactUsFragment.actionHandler = (app.benefits.header.ActionHandler) ((AppComponentImpl) injector).scope.actionHandlerProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context wrapper built around this inflater and
        // bound to this fragment.
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // If a wrapper already exists, it must belong to this same activity. Otherwise checkState
        // throws, for example when the fragment is re-attached to a new activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectComponent();
    }
}
