/*
 * Gives OrderNewCardSuccessFragment Hilt setup: attach creates the context wrapper once and,
 * guarded by the injected flag, fetches the fragment component once through the lazily built,
 * lock-guarded holder. getContext and the layout inflater return wrappers instead of the raw
 * context, and the view model factory is built from this fragment and the superclass factory.
 */
package accountswitcher;

import C8.b4_2;

import app.support.WindowUtils;
import app.support.HiltViewModelFactoryKt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.navigation2.BaseFragment;

import au.com.valdevan.features.card.ui.orderCardV1.OrderNewCardSuccessFragment;

public abstract class BaseSuccessFragmentWithComponent extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Stays null until initComponent first runs; after that getContext returns it.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;

    /**
     * Volatile pairs with the double-checked test in generatedComponent, so a holder set under the
     * lock is seen whole outside it.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentHolder;

    public final Object componentLock = new Object();

    /**
     * Captured once in initComponent; when it is false and there is no superclass context,
     * getContext returns null.
     */
    public boolean hasComponentContext;

    /**
     * Checked by both attach overloads, so only the first one that runs looks up the component.
     */
    public boolean injected = false;

    public BaseSuccessFragmentWithComponent() {
        super();
    }

    public final void initComponent() {
        if (componentManager == null) {
            componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasComponentContext = WindowUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = componentManager;
        // On a first attach the wrapper is null, so the condition given to b4_2.b is true; on a
        // repeat attach it needs the wrapper's activity to equal this one.
        b4_2.b(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponent();
        // injected is set before generatedComponent() runs, so a failing lookup still blocks any later attempt.
        if (!injected) {
            injected = true;
            // The casts require generatedComponent() to return this injector type and this to be an
            // OrderNewCardSuccessFragment.
            OrderNewCardSuccessFragmentInjector injector = (OrderNewCardSuccessFragmentInjector) generatedComponent();
            OrderNewCardSuccessFragment orderNewCardSuccessFragment = (OrderNewCardSuccessFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
        // Same guarded step as in the Activity overload, but without the activity comparison.
        if (!injected) {
            injected = true;
            OrderNewCardSuccessFragmentInjector injector = (OrderNewCardSuccessFragmentInjector) generatedComponent();
            OrderNewCardSuccessFragment orderNewCardSuccessFragment = (OrderNewCardSuccessFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new wrapper around the inflater rather than reusing componentManager.
        return layoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactoryKt.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the superclass has no context and the flag is false; otherwise
        // the wrapper is created if needed.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        initComponent();
        return componentManager;
    }
}
