package app.coverlist;

import C8.b4_2;
import C8.r3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.SubLevelFragment;

import au.com.valdevan.features.mycover.CoverDocumentsFragment;

/**
 * Hilt base class for {@link CoverDocumentsFragment}.
 * <p>
 * <p>The following features are enabled through this:</p>
 * <ul>
 *   <li>Injection using Hilt</li>
 *   <li>Hilt's fixed Fragment context feature</li>
 * </ul>
 */
public abstract class CoverDocumentsFragmentBase
        extends SubLevelFragment implements dagger.hilt.internal.GeneratedComponentManager {

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

    public final Object lock = new Object();

    public boolean injectionDone = false;
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean contextInjected;

    /**
     * Created once per fragment; contextInjected is fixed from C8.q_2.b on the context present at
     * creation.
     */
    public final void injectComponent() {
        if (componentManager == null) {
            componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = C8.q_2.b(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // Checked before the wrapper is reused: on a re-attach, the existing wrapper must belong
        // to this same activity, or this fails.
        b4_2.b(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectComponent();
        // The flag is set before generatedComponent() is called, so a failure here is not retried on the next
        // attach.
        if (!injectionDone) {
            injectionDone = true;
            // Calling generatedComponent() still builds the component on the first attach, even though no fields
            // are injected.
            final CoverDocumentsFragmentInjector injector = (CoverDocumentsFragmentInjector) this.generatedComponent();
            final CoverDocumentsFragment fragment = (CoverDocumentsFragment) this;
            // Nothing to inject; only the component is checked for null
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.injectComponent();
        // This is the same guard as the Activity overload, so whichever overload runs first does
        // the one-time setup.
        if (!injectionDone) {
            injectionDone = true;
            final CoverDocumentsFragmentInjector injector = (CoverDocumentsFragmentInjector) this.generatedComponent();
            final CoverDocumentsFragment fragment = (CoverDocumentsFragment) this;
            // Nothing to inject; only the component is checked for null
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views see a clone bound to a new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper rather than the host's inflater.
        return onGetLayoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on lock; volatile publication lets readers outside the lock see a
        // complete instance.
        if (this.generatedComponentManager == null) {
            synchronized (this.lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return r3_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null before attach unless a context was already injected; this avoids creating the
        // wrapper too early.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.injectComponent();
        // The cast shows componentManager is a Context; it is returned in place of the host
        // context.
        return (Context) this.componentManager;
    }
}
