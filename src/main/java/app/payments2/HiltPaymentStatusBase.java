/*
 * Gives a Compose-based payment status fragment Hilt injection. On attach it builds a context
 * wrapper once, then injects dependencies once by asking the lazily created component manager for
 * its component. From that component it stores the analytics tracker on PaymentStatusFragment.
 * getContext and onGetLayoutInflater expose the wrapper, and the default view model factory is
 * wrapped for Hilt view models.
 */
package app.payments2;

import app.support.HiltViewModelFactoryKt;
import app.support.WindowUtils;

import app.benefits.header.AnalyticsTracker;
import app.di.AppComponentImpl;
import app.navigation2.ComposeFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.valdevan.features.payments.ui.status.PaymentStatusFragment;

public abstract class HiltPaymentStatusBase extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public final Object componentLock;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager, while
     * the second check under the lock keeps it to one instance.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
    /**
     * Copied from WindowUtils.isFragmentContextFixDisabled of the base context; when true,
     * getContext keeps returning the wrapper after detach.
     */
    public boolean contextInjected;
    public boolean injectionDone;

    public HiltPaymentStatusBase() {
        this.componentLock = new Object();
        this.injectionDone = false;
    }

    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // Passes when no wrapper exists yet or it still belongs to the attaching activity;
        // re-attaching to another activity is reported with this message.
        C8.b4_2.b(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.injectDependencies();
    }

    public void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.injectDependencies();
    }

    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflating through a clone bound to the wrapper gives views the Hilt context.
        return onGetLayoutInflater.cloneInContext((Context)(dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    public final Context getContext() {
        // Returns null when detached unless contextInjected is set, so no wrapper is ever made
        // around a null context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.ensureComponentManager();
        return (Context)this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactoryKt.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = WindowUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    public final void injectDependencies() {
        if (this.injectionDone) {
            return;
        }
        // Set before the lookup below, which casts this to PaymentStatusFragment and the component
        // to AppComponentImpl; if either cast fails, a later attach will not retry.
        this.injectionDone = true;
        ((PaymentStatusFragment)this).analytics = (AnalyticsTracker)((AppComponentImpl)(PaymentStatusComponent)this.generatedComponent()).appComponent.analyticsTrackerProvider.get();
    }
}
