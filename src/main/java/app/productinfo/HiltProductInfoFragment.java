/*
 * Hilt base for the product-info fragment. It wraps the fragment's context in a component context
 * wrapper, builds the fragment component lazily, and fills the ProductInfoFragment's fields from
 * it once. Both onAttach overloads call ensureComponentManager before injectFragment, so the
 * wrapper exists before injection. getContext and onGetLayoutInflater hand out that wrapper rather
 * than the raw host context. generatedComponentManager can be reached from several threads and is
 * built under componentManagerLock with a double check.
 */
package app.productinfo;

import app.navigation2.ComposeFragment;

import app.di.ActivityComponent;
import app.di.AppComponentImpl;
import app.di.FactoryHolderD;

import app.ui.WindowInputMode;

import app.benefits.header.AnalyticsTracker;

import feedback.UsabillaLauncher;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import au.com.valdevan.features.mycover.productinfo.ProductInfoFragment;

public abstract class HiltProductInfoFragment extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public final Object componentManagerLock;
    /**
     * volatile, so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    /**
     * Guards injectFragment so the fields are assigned once, even when onAttach runs more than
     * once.
     */
    public boolean injected;
    public boolean disableGetContext;

    public HiltProductInfoFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContextWrapper = this.componentManager;
        // The check passes when no wrapper exists yet or when the wrapper's activity is the one
        // now attaching. It runs before ensureComponentManager because that method leaves an
        // existing wrapper in place.
        C8.b4_2.b(componentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        LayoutInflater S = super.onGetLayoutInflater(bundle);
        // The inflater is cloned against the Hilt context wrapper, so this fragment inflates with
        // that wrapper rather than the host's own context.
        return S.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(S, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check inside the lock stops two threads from
        // each building a manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return C8.r3_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context w = super.getContext();
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(w, this);
            // Computed from the raw context at the moment the wrapper is made. getContext reads it
            // afterwards.
            this.disableGetContext = C8.q_2.b(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // The component is cast to AppComponentImpl and this is cast to ProductInfoFragment.
            // The concrete subclass must be ProductInfoFragment, or injection throws
            // ClassCastException.
            ProductInfoFragmentComponent productInfoFragmentComponent = (ProductInfoFragmentComponent) generatedComponent();
            ProductInfoFragment productInfoFragment = (ProductInfoFragment) this;
            AppComponentImpl appComponentImpl = (AppComponentImpl) productInfoFragmentComponent;
            ActivityComponent activityComponent = appComponentImpl.scope;
            // softInputModeHelper and feedbackHelper come from the activity scope's
            // analyticsTracker and paymentRepository providers. analytics and navigationHelper
            // come from app-level providers. Each get() result is cast to the field's type.
            productInfoFragment.softInputModeHelper = (WindowInputMode) activityComponent.analyticsTracker.get();
            productInfoFragment.analytics = (AnalyticsTracker) appComponentImpl.appComponent.analyticsProvider.get();
            productInfoFragment.feedbackHelper = (UsabillaLauncher) activityComponent.paymentRepository.get();
            productInfoFragment.navigationHelper = (FactoryHolderD) appComponentImpl.provider7.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no host context and disableGetContext is false. Otherwise it
        // builds the wrapper if needed and returns it, so the result is never the raw context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }


}
