/*
 * Hilt support for the tax statement fragment. It builds the fragment component lazily, wraps the
 * host context and the layout inflater so that views and view models resolve through Hilt, and
 * injects the HomeNavigator once. Both onAttach overloads call ensureComponentManager and then
 * injectFragment, and getContext returns the wrapper in place of the raw context.
 */
package app.raltefen;

import C8.b4_2;
import C8.r3_2;

import app.account.menu.HomeNavigator;
import app.di.AppComponentImpl;
import app.navigation2.ComposeFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import au.com.valdevan.features.raltefen.ui.TaxStatementFragment;

public abstract class RalteFenFragmentBase extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Volatile and guarded by double-checked locking on componentLock, so concurrent callers
     * create at most one FragmentComponentManager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public boolean injected;
    public boolean fragmentInjected = false;

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void ensureComponentManager() {
        // The wrapper is made on the first call only; later calls keep it even if the raw context
        // has changed.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // Keeps the result of C8.q_2.b for the raw context, which getContext reads when the
            // fragment has no context.
            injected = C8.q_2.b(super.getContext());
        }
    }

    // Pulls the fragment's dependencies from the generated component only once
    public final void injectFragment() {
        if (this.fragmentInjected) {
            return;
        }
        // The flag is set before the lookup, so whichever onAttach overload runs second returns at
        // once.
        this.fragmentInjected = true;
        Object injector = generatedComponent();
        ((TaxStatementFragment) this).navigator = (HomeNavigator) ((AppComponentImpl) injector).singletonComponent.homeNavigatorProvider.get();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds on the first attach, when there is no wrapper yet, or when the
        // wrapper's activity is the same one.
        b4_2.b(this.componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a Hilt context wrapper, so views inflated for this fragment see
        // the fragment component.
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return r3_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no raw context and the flag unset it returns null, as before attach; in every other
        // case it returns the wrapper.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }
}
