/*
 * A Hilt-style base for the products fragment. On either onAttach, it wraps the context in a
 * FragmentContextWrapper tied to the fragment component, then injects the fragment's fields once.
 * Those fields come from the lazily built component: the navigator and the config from its
 * activity scope, the tracker from the app component, and provider11. The base also routes
 * getContext and layout inflation through the wrapper and wraps the default view-model factory
 * with Hilt's. generatedComponent creates its manager once, using double-checked locking.
 */
package app.products.sync;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.support.WindowUtils;
import app.support.HiltViewModelFactoryKt;

import app.navigation2.ComposeFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.benefits.header.AnalyticsTracker;
import app.di.AppComponentImpl;
import app.di.FactoryHolderV;
import app.navigation5.Navigator;

/**
 * Hilt base of features/products/ProductsFragment (@AndroidEntryPoint; none in the first commit, and no injector in
 * the sources names it), in the form of its neighbours (app.benefits.viewholder.ExtrasFragmentBase): the fragment
 * component's context, Hilt's view-model factory, and the fragment's four @Inject fields: the navigator and the
 * dialog manager from the activity component, the tracker from the app component, and the FactoryHolderV binding
 * (provider 11).
 */
public abstract class ProductsBaseFragment extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * This is null until ensureContext first runs; after that the same wrapper is kept.
     */
    public FragmentContextWrapper contextWrapper;

    /**
     * This is read once with the wrapper. While it is false, getContext returns null after the
     * fragment loses its base context.
     */
    public boolean disableGetContextFix;

    /**
     * The field is volatile so that the unlocked null check in generatedComponent sees a manager
     * published under the lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * This guard makes repeated onAttach calls skip the injection.
     */
    public boolean injected = false;

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            // The wrapper is only built while none exists, so a later attach keeps the first
            // wrapper and the first flag value.
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = WindowUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (this.injected) {
            return;
        }
        // The flag is set before the fields are filled, so even a reentrant call sees the fragment
        // as injected.
        this.injected = true;
        AppComponentImpl component = (AppComponentImpl) generatedComponent();
        // The cast only succeeds when this instance is the products fragment subclass; any other
        // subclass throws ClassCastException here.
        au.com.valdevan.features.products.ProductsFragment fragment = (au.com.valdevan.features.products.ProductsFragment) this;
        fragment.pageNavigator = (Navigator) component.scope.navigatorProvider.get();
        fragment.productsTracker = (AnalyticsTracker) component.appComponent.analyticsTrackerProvider.get();
        fragment.ticketingService = (FactoryHolderV) component.provider11.get();
        fragment.productsConfig = component.scope.activityTracker();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a first attach the wrapper is null and the check passes. A later attach to a
        // different activity throws IllegalStateException with this message.
        dagger.hilt.internal.Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this cloned inflater get the component-aware wrapper as their
        // context.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check under the lock stops two threads from each creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, which stays as the delegate.
        return HiltViewModelFactoryKt.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Once detached, this returns null unless the fix is disabled; otherwise it returns the
        // wrapper built by ensureContext.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }
}
