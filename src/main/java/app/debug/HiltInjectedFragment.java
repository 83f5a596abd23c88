/*
 * Supplies Hilt dependency injection to a preference fragment that is cast to the debug settings
 * screen. On attach it first builds a context wrapper tied to this fragment. It then injects
 * dependencies once, by asking the lazily created component manager for its component and copying
 * provider values into DebugSettingsFragment fields. getContext and onGetLayoutInflater hand out
 * that wrapper, and the default view model factory is wrapped for Hilt view models.
 */
package app.debug;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import app.support.HiltViewModelFactoryKt;
import app.support.TealiumParamMapper;
import app.support.WindowUtils;

import app.priterix.AppDataManager;
import app.auth.flow.FeatureFlagStore;
import app.config.KaosAccessConfigProvider;
import app.di.AppComponentImpl;
import dagger.hilt.android.components.FragmentComponent;
import feedback.UsabillaEventQueue;

import androidx.preference.PreferenceFragmentCompat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.valdevan.domain.model.Authentication;

public abstract class HiltInjectedFragment extends PreferenceFragmentCompat implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created on the first attach or getContext call and kept afterwards; getContext returns it in
     * place of the base context.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public final Object componentLock;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully published by
     * another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
    /**
     * When true, getContext keeps returning the wrapper even after the base context is gone.
     */
    public boolean contextInjected;
    /**
     * Guards injectDependencies so the fields are filled on the first attach only.
     */
    public boolean injectionDone;

    public HiltInjectedFragment() {
        this.componentLock = new Object();
        this.injectionDone = false;
    }

    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // The condition holds when no wrapper exists yet or the wrapper's activity is the one now
        // attaching, so a fragment re-attached to a different activity is reported with the given
        // message.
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
        // Cloning the inflater into a wrapper context means views inflated by this fragment see
        // the Hilt wrapper rather than the bare activity.
        return onGetLayoutInflater.cloneInContext((Context)(dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                // Second check inside the lock, so two threads that both pass the first check
                // create only one manager.
                if (this.generatedComponent == null) {
                    this.generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    public final Context getContext() {
        // A detached fragment without contextInjected returns null like a plain fragment, so no
        // wrapper is ever built around a null context.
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
        // Set before the lookups, so if one of them throws, later attaches will not retry
        // injection.
        this.injectionDone = true;
        final FragmentComponent fragmentComponent = (FragmentComponent)this.generatedComponent();
        // This cast assumes the concrete fragment is a DebugSettingsFragment; any other subclass
        // throws ClassCastException here.
        final DebugSettingsFragment debugSettingsFragment = (DebugSettingsFragment)this;
        final AppComponentImpl appComponentImpl = (AppComponentImpl)fragmentComponent;
        debugSettingsFragment.preferenceManagerHelper = (AppDataManager)appComponentImpl.appComponent.appDataManagerProvider.get();
        debugSettingsFragment.featureToggles = (FeatureFlagStore)appComponentImpl.appComponent.featureFlagStoreProvider.get();
        debugSettingsFragment.authentication = (Authentication)appComponentImpl.appComponent.authenticationProvider.get();
        debugSettingsFragment.debugSharedPreferences = (SharedPreferences)appComponentImpl.appComponent.sharedPreferencesProvider.get();
        debugSettingsFragment.kaosAccessRepository = (UsabillaEventQueue)appComponentImpl.appComponent.usabillaEventQueueProvider.get();
        final Application provideApplication = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.appComponent.applicationContextModule);
        TealiumParamMapper.checkNotNull(provideApplication);
        debugSettingsFragment.application = provideApplication;
        debugSettingsFragment.kaosAccessConfigProvider = (KaosAccessConfigProvider)appComponentImpl.appComponent.kaosAccessConfigProviderProvider.get();
    }
}
