/*
 * Base fragment that wires Hilt injection into the fragment lifecycle. Attaching builds a context
 * wrapper tied to this fragment and, on the first attach only, fetches dependencies from the
 * lazily built component. getContext and the layout inflater then hand out that wrapper, so views
 * and view models created by subclasses see Hilt's context and view-model factory. The component
 * manager is created once and shared across threads.
 */
package app.base3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponentImpl;
import app.navigation2.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.resource.AndroidResources;
import app.support.HiltViewModelFactoryKt;
import app.support.WindowUtils;

public abstract class HiltFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    /**
     * Set from WindowUtils when the wrapper is built. While it is false, getContext returns null
     * whenever the base fragment has no context.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper only once and later attaches reuse it, which is why onAttach checks that
     * it still belongs to the same activity.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);

            contextReady = WindowUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        FragmentContextWrapper wrapper = contextWrapper;

        // Throws IllegalStateException if a fragment already wrapped for one activity is attached
        // to a different one.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();

       // The injected flag is shared by both onAttach overloads, so this lookup runs once even
       // when both are called.
       if(!injected) {
            injected = true;
            // Fetch dependencies from the generated component once.
            AppComponentImpl component = (AppComponentImpl) ((PriteRixFragment_GeneratedInjector) generatedComponent());
            // This cast requires the concrete instance to be a PriteRixFragment; any other
            // subclass fails here.
            PriteRixFragment fragment = (PriteRixFragment) this;
            AndroidResources androidResources = (AndroidResources) component.appComponent.androidResourcesProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();

        if(!injected) {
            injected = true;
            // Fetch dependencies from the generated component once.
            AppComponentImpl component = (AppComponentImpl) ((PriteRixFragment_GeneratedInjector) generatedComponent());
            PriteRixFragment fragment = (PriteRixFragment) this;
            AndroidResources androidResources = (AndroidResources) component.appComponent.androidResourcesProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapped context means views inflated by this fragment get the Hilt
        // context instead of the plain base one.
        return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes a published manager visible to other
        // threads, and the lock ensures only one FragmentComponentManager is ever built.
        if(componentManager == null) {
            synchronized(componentManagerLock) {
                if(componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for view models that Hilt does not
        // provide.
        return HiltViewModelFactoryKt.createHiltViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base fragment has no context and contextReady is false.
        // Otherwise the wrapper is built if needed and returned in place of the base context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
