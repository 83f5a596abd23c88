/*
 * Base fragment that wires Hilt into an OnboardingFragment. Each onAttach builds a wrapped context
 * once, then injects dependencies once, which requires the component manager that
 * generatedComponent creates lazily. getContext and the layout inflater both hand out
 * component-aware wrappers, so code in the fragment sees the injected context.
 */
package app.onboarding;

import app.benefits.header.AnalyticsTracker;
import app.di.AppComponent;
import app.di.FactoryHolderY;
import app.di.AppComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.navigation2.ComposeFragment;
import app.support.HiltViewModelFactoryKt;
import dagger.hilt.internal.Preconditions;
import app.support.WindowUtils;
import app.ui.NfcAvailability;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import au.com.valdevan.features.card.ui.onboarding.OnboardingFragment;

public abstract class OnboardingBaseFragment extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Wrapped context created once by ensureContext and returned from getContext.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Created lazily under componentLock with double-checked locking; volatile so other threads
     * see the fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Result of WindowUtils.isFragmentContextFixDisabled; when true, getContext still returns the
     * wrapper after the host context is gone.
     */
    public boolean contextAssigned;

    /**
     * Guards injectOnce so fields are set a single time even when both onAttach overloads run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects reattaching to a different activity; a first attach, with no wrapper yet, always
        // passes.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained."
        );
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a component-aware wrapper so views inflated here get the
        // wrapped context.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created for this fragment.
        return HiltViewModelFactoryKt.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (componentContext == null) {
            // Uses super.getContext because this class's getContext calls back into ensureContext.
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextAssigned = WindowUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            injected = true;
            OnboardingComponent component = (OnboardingComponent) generatedComponent();
            // Assumes this object is an OnboardingFragment; any other subclass fails here with
            // ClassCastException.
            OnboardingFragment fragment = (OnboardingFragment) this;
            AppComponentImpl impl = (AppComponentImpl) component;
            AppComponent appComponent = impl.appComponent;
            fragment.analytics = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
            fragment.onboardingTracker = (NfcAvailability) appComponent.nfcAvailabilityProvider.get();
            fragment.onboardingHelper = (FactoryHolderY) impl.provider2.get();
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false it returns null like a detached fragment;
        // otherwise the wrapper is built on demand.
        if (super.getContext() == null && !contextAssigned) {
            return null;
        }
        ensureContext();
        return componentContext;
    }
}
