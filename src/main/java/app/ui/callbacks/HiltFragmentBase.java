/*
 * Gives a compose fragment Hilt injection. On attach it wraps the context, creates the fragment
 * component on demand, and fills the EditAddressFragment's addressController and navigator from
 * the app component. Both onAttach overloads run initializeContext before injectOnce, and the
 * injected flag limits the field assignment to one pass per instance. getContext,
 * onGetLayoutInflater and the ViewModel factory all go through the same wrapper or component.
 */
package app.ui.callbacks;

import app.di.FactoryHolderC;
import app.di.AppComponentImpl;
import app.navigation2.ComposeFragment;
import app.support.HiltViewModelFactoryKt;
import app.support.WindowUtils;

import C8.b4_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import au.com.valdevan.features.memberdetail.ui.editaddress.EditAddressFragment;

public abstract class HiltFragmentBase extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Set once in initializeContext from WindowUtils.isFragmentContextFixDisabled; getContext
     * reads it when the base context is null.
     */
    public boolean contextFixEnabled;
    /**
     * Volatile so the unlocked null test in generatedComponent sees a fully built manager written
     * by another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // The condition is true on the first attach, when there is no wrapper yet, or when the
        // wrapper's activity is this same activity. Reattaching to a different activity makes it
        // false, paired with the given message.
        b4_2.b(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // cloneInContext returns an inflater that gives the Hilt wrapper context to the views it
        // creates, instead of the plain context.
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily created once under the lock.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        // Every call delegates to the single manager, which returns its component.
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory receives this fragment and the default factory from the superclass.
        return HiltViewModelFactoryKt.createHiltFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeContext() {
        // Runs only while no wrapper exists, so repeated attaches keep the first wrapper and flag.
        if (this.componentManager == null) {
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled = WindowUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        // A second attach returns here, so the injected fields are not reassigned.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // These casts bind this base class to EditAddressFragment and to a component that is an
        // AppComponentImpl; any other subclass or component throws ClassCastException.
        EditAddressFragmentInjector injector = (EditAddressFragmentInjector) generatedComponent();
        EditAddressFragment fragment = (EditAddressFragment) this;
        AppComponentImpl component = (AppComponentImpl) injector;
        fragment.addressController = (FactoryHolderC) component.provider6.get();
        fragment.navigator = component.singletonComponent.createActivityHelper();
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, null is returned before any wrapper is built.
        // Otherwise the wrapper is created if needed and returned in place of the base context.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        initializeContext();
        return this.componentManager;
    }
}
