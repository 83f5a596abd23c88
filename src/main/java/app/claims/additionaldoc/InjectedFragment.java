/*
 * Fragment base that sets up its Hilt components before use. On attach, it builds a context
 * wrapper from the base context, records readiness, and injects members once from a component that
 * double-checked locking creates lazily. The context it reports and the layout inflater it returns
 * both go through the wrapper. The default ViewModel factory is passed through C8.r3_2.b. The
 * attach paths must run before injection, since injection reads generatedComponent.
 */
package app.claims.additionaldoc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.valdevan.features.claims.submitV3.additionalDocument.AdditionalDocumentFragment;

import app.claims.ui.ScanFlowLauncher;

import app.di.AppComponentImpl;

import app.navigation2.ComposeFragment;

public abstract class InjectedFragment extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built from super.w() on first use and kept for the fragment's lifetime.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Declared volatile so the unlocked first null check in generatedComponent sees a fully
     * published manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set from C8.q_2.b(super.w()) when the wrapper is built, and read by w() when the base
     * context is null.
     */
    public boolean contextReady;
    public boolean injected = false;

    /**
     * Only the first call creates the wrapper; later attaches keep it, and contextReady is
     * recorded at that moment alone.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.w(), this);
            this.contextReady = C8.q_2.b(super.w());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes when no wrapper exists yet or the wrapper's activity is this same
        // activity; a second attach with a different activity fails it with the given message.
        C8.b4_2.b(this.componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragmentOnce();
    }

    @Override
    public final void M(Context context) {
        super.M(context);
        ensureComponentManager();
        injectFragmentOnce();
    }

    @Override
    public final LayoutInflater S(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.S(bundle);
        // The inflater is cloned into a context wrapped around itself, so views it inflates see
        // the Hilt-wrapped context rather than the plain one.
        return layoutInflaterOnGetLayoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists, and the second check inside the
        // lock stops two threads from both creating a manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return C8.r3_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context w() {
        // Returns null only when there is no base context and contextReady is false; otherwise it
        // makes sure the wrapper exists and returns that wrapper.
        if (super.w() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    // Injects the fragment's members from the generated component only once.
    public final void injectFragmentOnce() {
        // The flag is set before the lookup, so a second attach never injects again, and it stays
        // set even if the lookup throws.
        if (!this.injected) {
            this.injected = true;
            // The component must be an AppComponentImpl and this fragment an
            // AdditionalDocumentFragment, or the casts throw ClassCastException; a fresh
            // ScanFlowLauncher is then assigned to binding.
            AdditionalDocumentState2 injector = (AdditionalDocumentState2) generatedComponent();
            ((AdditionalDocumentFragment) this).binding = (ScanFlowLauncher) ((AppComponentImpl) injector).component.scanFlowLauncherProvider.get();
        }
    }
}
