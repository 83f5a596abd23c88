/*
 * Hilt base of the classic login fragment: it gives the fragment a context wrapper tied to its
 * Hilt component and fills its injected fields on attach. generatedComponent builds the component
 * holder lazily, ensureComponentManager makes the wrapper once, and inject reads the tracker and
 * navigator from the component's providers. Both onAttach overloads run ensureComponentManager and
 * then inject, so the wrapper exists before injection and a second attach injects nothing.
 */
package app.authlogin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.benefits.header.AnalyticsTracker;
import app.di.AppComponentImpl;
import app.navigation2.BaseFragment;
import app.navigation5.Navigator;

import au.com.valdevan.features.authentication.ui.classiclogin.ClassicLoginFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for ClassicLoginFragment, in the form of HiltDradaRiaFragment: wraps the context with
 * the fragment's component (entry point ClassicLoginFragment_GeneratedInjector) and injects analyticsTracker and
 * authFlowScreenNavigator once on attach.
 */
public abstract class Hilt_ClassicLoginFragment extends BaseFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean contextInjected;
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * It is set before the fields are filled, so inject runs its body once per fragment instance.
     */
    public boolean injected = false;
    public AnalyticsTracker analyticsTracker;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The component is cast through the entry point to AppComponentImpl. The tracker comes
            // from the app-level provider and the navigator from the activity-level one.
            AppComponentImpl component = (AppComponentImpl) (ClassicLoginFragment_GeneratedInjector) this.generatedComponent();
            analyticsTracker = (AnalyticsTracker) component.appComponent.analyticsTrackerProvider.get();
            ((ClassicLoginFragment) this).authFlowScreenNavigator = (Navigator) component.activityComponent.navigatorProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the wrapper was already made for another activity, this check throws rather than keep
        // a context of the old one.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflating through a clone bound to the component wrapper lets views made by this
        // fragment reach its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile holder makes only one FragmentComponentManager
        // even when several threads ask at once.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context, this returns null unless the fix flag read in
        // ensureComponentManager is disabled. In that case the wrapper is returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }
}
