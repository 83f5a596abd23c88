/*
 * Hooks PaymentHistoryFragment into Hilt. Its context and layout inflater are replaced by wrappers
 * bound to this fragment, and the component manager is created at most once on first use. On the
 * first attach through either onAttach overload, the fragment fetches its generated component and
 * casts it to the injector type, but it sets no fields from it. The injectionDone flag keeps later
 * attaches from repeating that step.
 */
package app.payments.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.support.HiltViewModelFactoryKt;
import app.support.WindowUtils;

import app.navigation2.ComposeFragment;

import au.com.valdevan.features.payments.ui.history.PaymentHistoryFragment;

public abstract class HiltPaymentHistoryFragment extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created once by ensureComponentManager and returned by getContext.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Holds WindowUtils.isFragmentContextFixDisabled. When it is true, getContext still returns
     * the wrapper after the base context is gone.
     */
    public boolean contextWrapped;
    /**
     * Read without the lock first; volatile makes a supplier built under the lock visible to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentSupplier;
    public final Object lock = new Object();
    /**
     * Set before the injection step runs, so either onAttach overload performs that step at most
     * once.
     */
    public boolean injectionDone = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed only when the wrapper is first built, so later changes to the base context
            // do not update it.
            this.contextWrapped = WindowUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    /**
     * The volatile field and the lock build a single dagger.hilt.android.internal.managers.FragmentComponentManager even when calls
     * race.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentSupplier == null) {
            synchronized (this.lock) {
                if (this.componentSupplier == null) {
                    this.componentSupplier = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentSupplier.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactoryKt.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless contextWrapped was set. In that case the
        // previously built wrapper is returned.
        if (super.getContext() == null && !this.contextWrapped) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before the component is requested, so this call comes before the
        // injection step.
        ensureComponentManager();
        if (!this.injectionDone) {
            this.injectionDone = true;
            // The cast requires the generated component to implement
            // Z5.PaymentHistoryFragmentInjector, and getClass() then fails on a null component.
            Z5.PaymentHistoryFragmentInjector injector = (Z5.PaymentHistoryFragmentInjector) generatedComponent();
            // The cast confirms this instance is a PaymentHistoryFragment; any other subclass
            // throws ClassCastException.
            PaymentHistoryFragment paymentHistoryFragment = (PaymentHistoryFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context wrapper bound to it, rather than the
        // host's plain inflater context.
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // An existing wrapper must belong to the same activity. A re-attach to a different
        // activity makes checkState throw.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Uses the same guard as the Context overload, so the component is fetched once even if
        // both overloads run.
        if (!this.injectionDone) {
            this.injectionDone = true;
            Z5.PaymentHistoryFragmentInjector injector = (Z5.PaymentHistoryFragmentInjector) generatedComponent();
            PaymentHistoryFragment paymentHistoryFragment = (PaymentHistoryFragment) this;
            injector.getClass();
        }
    }
}
