/*
 * Gives the claims history fragment a component-aware context. Both onAttach overloads build the
 * context wrapper and run the one-time injection step; onGetLayoutInflater clones the inflater
 * into a wrapper so inflated views see that context, and getContext returns the wrapper instead of
 * the host's context. generatedComponent() lazily creates a FragmentComponentManager under
 * componentLock, and injectOnce relies on it.
 */
package au.com.valdevan.features.claims.history;

import app.support.HiltViewModelFactoryKt;
import app.support.WindowUtils;
import app.navigation2.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Injection base for ClaimsHistoryFragment, which has no injected fields: the component step runs
 * once and only checks the component's type; its view model comes from the Hilt factory.
 */
public abstract class Hilt_ClaimsHistoryFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Holds the context wrapper that getContext returns; it stays null until the first attach or
     * getContext call with a host context.
     */
    public FragmentContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Taken from WindowUtils when the wrapper is built; when true, getContext builds and returns
     * the wrapper even while the fragment's own context is null.
     */
    public boolean disableGetContext;
    public final Object componentLock = new Object();
    /**
     * The base onAttach(Context) can call onAttach(Activity), so both overrides may run in one
     * attach; this flag turns the second injectOnce into a no-op.
     */
    public boolean injected = false;

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // super.getContext() is the host's raw context; calling the overridden getContext here
            // would recurse back into this method.
            Context context = super.getContext();
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = WindowUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // Builds the component at first attach; the returned object is discarded.
            generatedComponent().getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContextWrapper = this.componentManager;
        // A second attach whose wrapper belongs to another activity throws, for example a fragment
        // kept across a rotation whose new activity differs from the one its wrapper holds.
        dagger.hilt.internal.Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a wrapper carrying the fragment's component, not
        // just the activity's context.
        return onGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Same double-checked pattern as the wrapper: one manager, no locking once it exists.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // The default factory is the fallback for view models that the Hilt factory does not
        // handle.
        return HiltViewModelFactoryKt.getFragmentFactory(this, defaultViewModelProviderFactory);
    }

    @Override
    public final Context getContext() {
        // With no host attached, this returns null as a plain fragment would, unless the
        // WindowUtils flag was set.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentManager();
        // Returns the wrapper around the host context, built on demand if no attach has run yet.
        return this.componentManager;
    }
}
