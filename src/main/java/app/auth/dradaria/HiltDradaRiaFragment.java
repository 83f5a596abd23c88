/*
 * Gives DradaRiaFragment its injected dependencies through a fragment component that is built
 * lazily and shared by every caller. Both onAttach overloads create the context wrapper before
 * injecting, and getContext then returns that same wrapper. onGetLayoutInflater and the default
 * view-model factory also go through this fragment's component manager. Injection casts this to
 * DradaRiaFragment and the component to AppComponentImpl, so any other subclass or component fails
 * with ClassCastException.
 */
package app.auth.dradaria;

import app.navigation2.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.valdevan.features.authentication.ui.dradaria.DradaRiaFragment;

import app.di.AppComponentImpl;
import app.di.FactoryHolderW;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
/**
 * Hilt base for DradaRiaFragment. It wraps the context with the fragment's component and injects
 * factoryHolder once on attach.
 */
public abstract class HiltDradaRiaFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created on the first ensureComponentManager call and never reset, so later getContext calls
     * keep returning it.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Holds the fix-disabled flag read when the wrapper is created. When it is true, getContext
     * returns the wrapper even if the fragment has no context.
     */
    public boolean contextInjected;
    /**
     * Volatile so the double-checked lock in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads set this before injecting, so a second attach does not inject
     * factoryHolder again.
     */
    public boolean injected = false;

    public final void ensureComponentManager() {
        if(componentManager == null) {
            Context context = super.getContext();
            componentManager = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentManager;
        // Rejects a reattach to a different activity than the one the existing wrapper belongs to.
        // On the first attach the wrapper is null and the check passes.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if(!injected) {
            injected = true;
            // Field injection through the generated component
            DradaRiaFragmentInjector injector = (DradaRiaFragmentInjector) this.generatedComponent();
            ((DradaRiaFragment) this).factoryHolder =
                    (FactoryHolderW) ((AppComponentImpl) injector).factoryHolderProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this overload skips the same-activity check.
        this.ensureComponentManager();
        if(!injected) {
            injected = true;
            DradaRiaFragmentInjector injector = (DradaRiaFragmentInjector) this.generatedComponent();
            ((DradaRiaFragment) this).factoryHolder =
                    (FactoryHolderW) ((AppComponentImpl) injector).factoryHolderProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater( bundle);
        // Each returned inflater is cloned over a new context wrapper built for this fragment.
        return  layoutInflater
                .cloneInContext( (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller creates the manager under componentLock,
        // and both branches then delegate to it.
        if(componentHolder == null) {
            synchronized(componentLock) {
                if(componentHolder == null) {
                    componentHolder = new FragmentComponentManager( this);
                }
            }
            return componentHolder.generatedComponent();
        }
        else {
            return componentHolder.generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        Context valueContext = super.getContext();
        // Returns null only when the fragment has no context and contextInjected is false.
        // Otherwise it builds the wrapper if needed and returns it.
        if(valueContext == null && !contextInjected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }
}
