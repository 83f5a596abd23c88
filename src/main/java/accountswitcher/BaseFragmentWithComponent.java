package accountswitcher;

import C8.b4_2;

import app.support.WindowUtils;
import app.support.HiltViewModelFactoryKt;

import app.account.menu.HomeNavigator;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.r0_2;

import app.navigation2.SubLevelFragment;

import au.com.valdevan.features.card.ui.orderCardV1.OrderNewCardFragment;

import app.di.AppComponentImpl;

/**
 * Sets up the component context and injects on attach; the component holder is built lazily under
 * a lock.
 */
public abstract class BaseFragmentWithComponent extends SubLevelFragment implements Gc.b_2 {

    public Dc.j_2 componentManager;
    public volatile Dc.f_2 componentHolder;
    public final Object componentLock = new Object();
    public boolean hasComponentContext;
    public boolean injected = false;

    public BaseFragmentWithComponent() {
        super();
    }

    /**
     * Runs only once, so later calls keep the first wrapper even if the host context changes.
     */
    public final void initComponent() {
        if (this.componentManager == null) {
            this.componentManager =
                    new Dc.j_2(super.getContext(), this);
            // getContext reads this to decide whether to return the wrapper when there is no base
            // context.
            this.hasComponentContext = WindowUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Dc.j_2 contextWrapper = this.componentManager;
        // Fails if a second attach brings a different Activity from the one the wrapper was built
        // around.
        b4_2.b(
                contextWrapper == null
                        || Dc.f_2.b(contextWrapper) == activity,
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
        // The cloned inflater carries the wrapped context, so inflated views see the component
        // context.
        return inflater.cloneInContext(new Dc.j_2(inflater, this));
    }

    @Override
    public final Object e() {
        // Double-checked creation; because componentHolder is volatile, the unlocked first read
        // sees a fully built holder.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new Dc.f_2(this);
                }
            }
        }
        return componentHolder.e();
    }

    @Override
    public final r0_2 getDefaultViewModelProviderFactory() {
        return HiltViewModelFactoryKt.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is off. Otherwise it
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.hasComponentContext) {
            return null;
        }
        initComponent();
        return componentManager;
    }

    // Injects the fragment's dependencies only once.
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // Both casts must hold: e() must return this injector type and this must be an
            // OrderNewCardFragment, else ClassCastException.
            OrderNewCardFragmentInjector injector = (OrderNewCardFragmentInjector) e();
            ((OrderNewCardFragment) this).navigationHandler = (HomeNavigator) ((AppComponentImpl) injector).scope.homeNavigatorProvider.get();
        }
    }
}
