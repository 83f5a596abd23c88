/*
 * Gives a fragment Hilt injection: attach sets up a context wrapper once, then fills the
 * OrderNewCardFragment navigationHandler with a HomeNavigator from a lazily built fragment
 * component. getContext and the layout inflater hand out wrappers in place of the raw context.
 */
package accountswitcher;

import C8.b4_2;

import app.support.WindowUtils;
import app.support.HiltViewModelFactoryKt;

import app.account.menu.HomeNavigator;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.navigation2.SubLevelFragment;

import au.com.valdevan.features.card.ui.orderCardV1.OrderNewCardFragment;

import app.di.AppComponentImpl;

public abstract class BaseFragmentWithComponent extends SubLevelFragment implements dagger.hilt.internal.GeneratedComponentManager {

    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Volatile so the unlocked null test in generatedComponent sees a holder fully built by
     * another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * While true, getContext keeps returning the wrapper even after the superclass context becomes
     * null.
     */
    public boolean hasComponentContext;
    public boolean injected = false;

    public BaseFragmentWithComponent() {
        super();
    }

    /**
     * Only the first call does work, so later calls from onAttach or getContext keep the first
     * wrapper and flag.
     */
    public final void initComponent() {
        if (this.componentManager == null) {
            this.componentManager =
                    (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasComponentContext = WindowUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    /**
     * The wrapper is read before initComponent, so on a first attach the condition passed to
     * b4_2.b holds by the null test; later it holds only for the same activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        b4_2.b(
                contextWrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponent();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking: the outer test skips the lock once built, and the inner one stops
     * two threads that both saw null from each creating a holder.
     */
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

    /**
     * Before any attach both tests are true, since the superclass context is null and the flag is
     * still false, so null is returned.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasComponentContext) {
            return null;
        }
        initComponent();
        return componentManager;
    }

    // Injects the fragment's dependencies only once.
    public final void injectFragment() {
        if (!this.injected) {
            // Raised before the lookup, so an exception from a cast or the provider still leaves
            // injection marked done.
            this.injected = true;
            // Both casts must hold: generatedComponent() must return this injector type and this must be an
            // OrderNewCardFragment, else ClassCastException.
            OrderNewCardFragmentInjector injector = (OrderNewCardFragmentInjector) generatedComponent();
            ((OrderNewCardFragment) this).navigationHandler = (HomeNavigator) ((AppComponentImpl) injector).scope.homeNavigatorProvider.get();
        }
    }
}
