package app.coverlist;

import C8.b4_2;
import C8.r3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.BaseFragment;

/**
 * Hilt base class for {@link CoverAndExtrasFragment2}.
 * <p>
 * <p>The following features are enabled through this:</p>
 * <ul>
 *   <li>Injection using Hilt</li>
 *   <li>Hilt's fixed Fragment context feature</li>
 * </ul>
 */
public abstract class HiltFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

    public final Object lock = new Object();

    public boolean injectionDone = false;
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean contextInjected;

    /**
     * Only the first call creates the wrapper; contextInjected is taken from C8.q_2.b at that
     * point and never refreshed.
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
        // Re-attaching to a different activity fails here, before injectComponent could reuse the
        // old wrapper.
        b4_2.b(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectComponent();
        // Setting the flag first means the component lookup runs at most once, even if it throws.
        if (!injectionDone) {
            injectionDone = true;
            // generatedComponent() is called for its side effect of building the component; its result must be a
            // HiltFragmentComponent.
            final HiltFragmentComponent hiltFragmentComponent = (HiltFragmentComponent) this.generatedComponent();
            final CoverAndExtrasFragment2 fragment = (CoverAndExtrasFragment2) this;
            // Nothing to inject; only the component is checked for null
            hiltFragmentComponent.getClass();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.injectComponent();
        // This is the same one-time guard as the Activity overload; only the first attach reaches
        // generatedComponent().
        if (!injectionDone) {
            injectionDone = true;
            final HiltFragmentComponent hiltFragmentComponent = (HiltFragmentComponent) this.generatedComponent();
            final CoverAndExtrasFragment2 fragment = (CoverAndExtrasFragment2) this;
            // Nothing to inject; only the component is checked for null
            hiltFragmentComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this fragment use a clone bound to a new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper, not the host's
        // inflater.
        return onGetLayoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; volatile ensures a thread skipping the lock sees the finished
        // instance.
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
        // Returns null before attach unless a context was injected, so the wrapper is never built
        // early.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.injectComponent();
        // componentManager is a Context by this cast and is returned instead of the host context.
        return (Context) this.componentManager;
    }
}
