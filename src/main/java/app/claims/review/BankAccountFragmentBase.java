/*
 * Gives the bank account fragment a Hilt component and wraps its context and layout inflater with
 * that component. ensureComponentManager creates the context wrapper lazily, generatedComponent
 * creates the component once under a lock, and onAttach injects dependencies once. The cast in
 * injectMembers means this base works only as DirectDebitBankAccountFragment. getContext returns
 * the wrapper, not the raw context.
 */
package app.claims.review;

import C8.b4_2;
import C8.r3_2;
import app.di.AppComponentImpl;
import app.navigation2.ComposeFragment;
import app.support.WindowUtils;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.valdevan.features.payments.ui.directDebit.bankAccount.DirectDebitBankAccountFragment;

public abstract class BankAccountFragmentBase extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Null until ensureComponentManager runs; after that it is reused and never replaced.
     */
    public FragmentContextWrapper componentManager;

    /**
     * When true, getContext keeps returning the wrapper even after the superclass context becomes
     * null.
     */
    public boolean contextWrapped;

    public volatile FragmentComponentManager generatedComponent;

    public final Object componentLock = new Object();

    /**
     * Reads super.getContext rather than the overridden getContext, which itself calls this
     * method, so the lookup does not recurse.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextWrapped = WindowUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    /**
     * Set before injection starts, so a second onAttach call skips the body of injectMembers.
     */
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r3_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentManager = this.componentManager;
        // The condition holds when no wrapper exists yet or when the wrapper's activity is the one
        // now attaching; a fragment reattached to a different activity fails it with the given
        // message.
        b4_2.b(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        // Both onAttach overloads run ensureComponentManager before injection, so the wrapper
        // already exists once dependencies are set.
        injectMembers();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectMembers();
    }

    // Inflated views get a context that carries this fragment's component.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking. The field is volatile, so a FragmentComponentManager created on one thread
     * is fully visible to others, and only one is ever created.
     */
    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and contextWrapped is false;
        // otherwise it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !contextWrapped) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    // Injects the fragment's dependencies only once.
    public final void injectMembers() {
        if (!injected) {
            injected = true;

            // The same component object is cast both to the generated injector and to
            // AppComponentImpl; both casts must hold, or attaching throws ClassCastException.
            DirectDebitBankAccountFragment_GeneratedInjector c = (DirectDebitBankAccountFragment_GeneratedInjector) generatedComponent();
            
            // Any subclass other than DirectDebitBankAccountFragment fails this cast.
            DirectDebitBankAccountFragment fragment = (DirectDebitBankAccountFragment) this;
            AppComponentImpl appComponent = (AppComponentImpl) c;
            
            fragment.factory = (DirectDebitBankAccountViewModelFactory) appComponent.provider8.get();
            fragment.navigator = appComponent.activityComponent.createActivityHelper();
        }
    }
}
