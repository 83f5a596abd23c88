/*
 * Hilt plumbing for the cover-and-extras fragment. On attach it wraps the host context, then
 * builds the fragment component once and sets the fragment's main screen navigation handler from
 * it. The component manager is created lazily under a lock, the wrapper is made at most once and
 * handed out by getContext, and layout inflaters are re-bound to a fresh wrapper. Both onAttach
 * overloads run the same two steps in the same order: the wrapper first, then injection.
 */
package app.coverlist;

import C8.b4_2;
import C8.r3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponentImpl;
import app.feed.ui.MainScreenNavigationHandler;
import app.navigation2.TopLevelFragment;

import au.com.valdevan.features.mycover.CoverAndExtrasFragment;

/**
 * Hilt base class for {@link CoverAndExtrasFragment}.
 * <p>
 * <p>The following features are enabled through this:</p>
 * <ul>
 *   <li>Injection using Hilt</li>
 *   <li>Hilt's fixed Fragment context feature</li>
 * </ul>
 */
public abstract class CoverAndExtrasFragmentBase extends TopLevelFragment
        implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Created on the first generatedComponent() call; it is volatile so the unlocked first check
     * sees a fully published manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

    public final Object lock = new Object();

    /**
     * Set before injection starts, so injection runs at most once per instance, whichever onAttach
     * overload fires.
     */
    public boolean injectionDone = false;
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Recorded alongside the wrapper; getContext uses it to decide whether to return null when the
     * base context is gone.
     */
    public boolean contextInjected;

    public final void injectComponent() {
        // Only the first call, while no wrapper exists, creates one; later calls keep the existing
        // wrapper.
        if (componentManager == null) {
            componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = C8.q_2.b(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injectionDone) {
            injectionDone = true;
            // generatedComponent() must return a component that is both a CoverComponent and an AppComponentImpl,
            // or the casts throw ClassCastException.
            final CoverComponent coverComponent2 = (CoverComponent) (this.generatedComponent());
            ((CoverAndExtrasFragment) this).mainScreenNavigationHandler = (MainScreenNavigationHandler) ((AppComponentImpl) coverComponent2).scope.mainScreenNavigationHandlerProvider.get();
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // Passes true when no wrapper exists yet or when the wrapper's activity is the one now
        // attaching, together with the message for the other case.
        b4_2.b(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectComponent();
        this.injectFragment();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.injectComponent();
        this.injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this fragment get a clone bound to a new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper instead of the
        // host's inflater.
        return onGetLayoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null.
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
        // Returns null only when there is no base context and the stored flag is false; otherwise
        // it returns the wrapper, creating it here if needed.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.injectComponent();
        return (Context) this.componentManager;
    }
}
