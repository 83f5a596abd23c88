/*
 * Sets up Hilt for the inbox fragment. On either onAttach overload it first wraps the host context
 * in a FragmentContextWrapper and then injects two InboxFragment fields from the app component, so
 * getContext and inflation see the wrapped context. The FragmentComponentManager is created at
 * most once through double-checked locking, and injection runs once per instance because the
 * injected flag is never cleared. The view model factory is routed through Hilt's
 * DefaultViewModelFactories.
 */
package app.inbox;

import app.di.AppComponentImpl;

import app.benefits.header.NavigationHandler;

import app.navigation2.SubLevelFragment;

import app.ui.WindowInputMode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.valdevan.features.inbox.ui.InboxFragment;

import C8.b4_2;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InboxFragmentBase extends SubLevelFragment implements GeneratedComponentManager {

    /**
     * Built once from super.getContext() and returned by getContext; a later attach keeps it and
     * does not rebuild it.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Holds isFragmentGetContextFixDisabled at wrapper creation; when true, getContext still
     * returns the wrapper after the host context is gone.
     */
    public boolean contextInjected;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectFragment, so a second onAttach does not overwrite the injected fields.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        // Only the first call builds the wrapper; getContext calls this every time and relies on
        // that.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // Both casts assume the component is an AppComponentImpl and this is an InboxFragment;
            // anything else throws ClassCastException.
            InboxFragment_GeneratedInjector injector = (InboxFragment_GeneratedInjector) generatedComponent();
            AppComponentImpl appComponentImpl = (AppComponentImpl) injector;
            ((InboxFragment) this).softInputModeHelper = (WindowInputMode) appComponentImpl.scope.analyticsTracker.get();
            ((InboxFragment) this).contentHelper = (NavigationHandler) appComponentImpl.scope.preferencesStore.get();
        }
    }

    /**
     * Deprecated Activity overload. It calls super, then checks that a reattach did not bring a
     * different activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        FragmentContextWrapper componentContextWrapper = this.contextWrapper;
        // z becomes false only when a wrapper already exists and its activity is not the one now
        // attaching; a first attach keeps it true.
        if (componentContextWrapper != null && FragmentComponentManager.findActivity(componentContextWrapper) != activity) {
            z = false;
        }
        b4_2.b(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both onAttach overloads build the wrapper before injecting, and they keep the same
        // order.
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Returns a clone of the inflater whose context is a new FragmentContextWrapper built from the original
        // inflater and this fragment.
        return onGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists; the second, inside the lock,
        // stops two threads that both saw null from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Each call asks the same manager, so every caller gets the component that manager
        // returns.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null comes back only when there is no host context and the fix flag is false; otherwise
        // the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
