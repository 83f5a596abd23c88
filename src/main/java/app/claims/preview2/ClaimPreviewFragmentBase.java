/*
 * Gives the claim preview fragment its Hilt wiring: a lazily built component manager, a context
 * wrapper, and one-time field injection. Each onAttach overload first makes sure the context
 * wrapper exists and then injects. getContext and onGetLayoutInflater both hand out the wrapped
 * context rather than the raw one. The default view model factory is wrapped so that Hilt view
 * models can be created.
 */
package app.claims.preview2;

import app.support.WindowUtils;
import app.support.HiltViewModelFactoryKt;
import app.navigation2.ComposeFragment;
import app.di.AppComponentImpl;
import app.di.ActivityComponent;
import app.di.FactoryHolderZ;
import app.claims.ui.ScanFlowLauncher;
import app.refresh.ClaimFilePicker;

import C8.b4_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.valdevan.features.claims.submitV3.claimPreview.ClaimPreviewFragment;

/**
 * The runtime class must be ClaimPreviewFragment, because inject casts this to it.
 */
public abstract class ClaimPreviewFragmentBase extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Declared volatile so that the double-checked creation in generatedComponent publishes a
     * fully built manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * getContext reads this flag to decide whether a missing host context still yields the
     * wrapper.
     */
    public boolean disableGetContextFix;
    /**
     * Guards inject so the fields are assigned only once, even when attach runs again.
     */
    public boolean injected2 = false;
    public final Object injectLock = new Object();

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The check passes when no wrapper exists yet or the existing wrapper belongs to this same
        // activity. Reattaching to a different activity fails it with the given message.
        b4_2.b(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context2) {
        super.onAttach(context2);
        initializeComponentContext();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactoryKt.createHiltViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test avoids taking injectLock once the manager
        // exists, and the second test inside the lock stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.injectLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // The wrapper is created at most once; later calls keep the first wrapper and the flag
        // read alongside it.
        if (this.contextWrapper == null) {
            this.contextWrapper = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = WindowUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected2) {
            this.injected2 = true;
            // The generated component is cast to both AdditionalDocumentState2 and
            // ActivityComponent, so it must implement both.
            AdditionalDocumentState2 injector = (AdditionalDocumentState2) generatedComponent();
            ClaimPreviewFragment fragment = (ClaimPreviewFragment) this;
            ActivityComponent component = (ActivityComponent) injector;
            AppComponentImpl appComponent = component.appComponent;
            // The scan flow launcher and file picker come from the app component's providers; the
            // factory holder comes from the activity component.
            fragment.scanFlowLauncher = (ScanFlowLauncher) appComponent.scanFlowLauncherProvider.get();
            fragment.claimFilePicker = (ClaimFilePicker) appComponent.claimFilePickerProvider.get();
            fragment.factoryHolder = (FactoryHolderZ) component.factoryHolderProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflaters cloned here carry a wrapped context, so views inflated through them get Hilt's
        // context rather than the plain host context.
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix not disabled, this returns null just as a plain
        // Fragment does. Otherwise it creates the wrapper if needed and returns it.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }
}
