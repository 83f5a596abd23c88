/*
 * Sets up Hilt injection for the direct debit review fragment. Both onAttach overloads run the
 * same two steps in the same order: create the context wrapper once, then fill the fragment's
 * navigator and reviewAdapter from the activity component once. The component manager is created
 * lazily under a lock. getContext and the layout inflater hand out the Hilt context wrapper in
 * place of the raw host context.
 */
package app.directdebit3;

import C8.b4_2;
import C8.r3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.benefits.header.NavigationHandler;
import app.di.ActivityComponent;
import app.di.AppComponentImpl;
import app.navigation2.ComposeFragment;

import au.com.valdevan.features.payments.ui.directDebit.review.DirectDebitReviewFragment;

public abstract class DirectDebitReviewHiltBase extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * componentManager is the wrapped context returned by getContext; it stays null until
     * initComponentManager first runs.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean contextReady;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // The condition holds when no wrapper exists yet or when the wrapper resolves to this same
        // activity; it is passed to b4_2.b together with the message.
        b4_2.b(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.injectFragmentFields();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        this.injectFragmentFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second null test under componentLock keeps two threads from each
        // creating one.
        if (this.generatedComponent == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
            if (this.generatedComponent == null) {
                this.generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            }
            }
        }

        return this.generatedComponent.generatedComponent();
    }


    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return r3_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // contextReady stores the C8.q_2.b result for the host context at the moment the
            // wrapper is made; getContext relies on it once the host context is null.
            this.contextReady = C8.q_2.b(super.getContext());
        }

    }

    public final void injectFragmentFields() {
        // The injected flag makes injection run once, even though both onAttach overloads call
        // this method.
        if (!this.injected) {
            this.injected = true;
            DirectDebitReviewFragmentInjector component = (DirectDebitReviewFragmentInjector)this.generatedComponent();
            // These casts require this object to be a DirectDebitReviewFragment and the component
            // to be an AppComponentImpl; otherwise a ClassCastException is thrown.
            DirectDebitReviewFragment fragment = (DirectDebitReviewFragment) this;
            AppComponentImpl appComponent = (AppComponentImpl) component;
            ActivityComponent activityComponent = appComponent.scope;
            fragment.navigator = activityComponent.createActivityHelper();
            fragment.reviewAdapter = (NavigationHandler) activityComponent.preferencesStore.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host has no context and contextReady is false; otherwise it
        // returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.initComponentManager();
            return this.componentManager;
        }
    }
}
