/*
 * Gives the direct debit card fragment a Hilt context and fills its fields. Both onAttach
 * overloads first wrap the base context (ensureComponentManager) and then inject (injectFragment),
 * which reads the component that generatedComponent builds lazily. getContext and
 * onGetLayoutInflater hand out the wrapper, so views and lookups see the component's context
 * rather than the bare activity.
 */
package app.directdebit.card;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.ui.BraintreePaymentHandler;
import app.di.AppComponentImpl;
import app.navigation2.ComposeFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import au.com.valdevan.features.payments.ui.directDebit.card.DirectDebitCardFragment;

import C8.b4_2;
import C8.q_2;
import C8.r3_2;

// Supplies a component-aware context and injects the direct debit card fragment
public abstract class CardFragmentBase extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Built on first use under componentLock; volatile so a thread that skips the lock still sees
     * a fully set reference.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectFragment so repeated attaches set the fragment's fields only once.
     */
    public boolean injectionDone = false;
    public boolean contextReady;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContextWrapper = this.componentManager;
        // The condition passed with the message holds when no wrapper exists yet or the wrapper's
        // activity is this activity; a fragment reattached to a different activity fails it.
        b4_2.b(
                componentContextWrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the clone gives the fragment's views the wrapper as their context.
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from building two managers.
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return r3_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if(componentManager == null) {
            componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded once, when the wrapper is made; getContext reads it after the base context
            // is gone.
            contextReady = q_2.b(super.getContext());
        }
    }

    public final void injectFragment() {
        if(!injectionDone) {
            // Set before the casts, so an exception below still leaves injection marked done.
            injectionDone = true;
            DirectDebitCardFragmentInjector injector = (DirectDebitCardFragmentInjector) generatedComponent();
            // Only a DirectDebitCardFragment extends this base.
            DirectDebitCardFragment fragment = (DirectDebitCardFragment) this;
            // The same component object is used as AppComponentImpl to reach the activity
            // component and the providers.
            AppComponentImpl impl = (AppComponentImpl) injector;
            fragment.navigator = impl.activityComponent.createActivityHelper();
            fragment.braintreeHelper = (BraintreePaymentHandler) impl.appComponent.braintreePaymentHandlerProvider.get();
            fragment.cardNavigator = (CardNavigator) impl.provider9.get();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach the base context is null; the earlier wrapper is then
        // returned only when contextReady was set while wrapping.
        if(super.getContext() == null && !contextReady)
            return null;
        ensureComponentManager();
        return componentManager;
    }
}
