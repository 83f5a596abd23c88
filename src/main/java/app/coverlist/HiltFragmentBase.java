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
public abstract class HiltFragmentBase extends BaseFragment implements Gc.b_2 {

    public volatile Dc.f_2 generatedComponentManager;

    public final Object lock = new Object();

    public boolean injectionDone = false;
    public Dc.j_2 componentManager;
    public boolean contextInjected;

    /**
     * Only the first call creates the wrapper; contextInjected is taken from C8.q_2.b at that
     * point and never refreshed.
     */
    public final void injectComponent() {
        if (componentManager == null) {
            componentManager = new Dc.j_2(super.getContext(), this);
            contextInjected = C8.q_2.b(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final Dc.j_2 componentManager = this.componentManager;
        // Re-attaching to a different activity fails here, before injectComponent could reuse the
        // old wrapper.
        b4_2.b(componentManager == null || Dc.f_2.b(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectComponent();
        // Setting the flag first means the component lookup runs at most once, even if it throws.
        if (!injectionDone) {
            injectionDone = true;
            // e() is called for its side effect of building the component; its result must be a
            // HiltFragmentComponent.
            final HiltFragmentComponent hiltFragmentComponent = (HiltFragmentComponent) this.e();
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
        // e().
        if (!injectionDone) {
            injectionDone = true;
            final HiltFragmentComponent hiltFragmentComponent = (HiltFragmentComponent) this.e();
            final CoverAndExtrasFragment2 fragment = (CoverAndExtrasFragment2) this;
            // Nothing to inject; only the component is checked for null
            hiltFragmentComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this fragment use a clone bound to a new Dc.j_2, not the host's
        // inflater.
        return onGetLayoutInflater.cloneInContext(new Dc.j_2(onGetLayoutInflater, this));
    }

    @Override
    public final Object e() {
        // Double-checked locking; volatile ensures a thread skipping the lock sees the finished
        // instance.
        if (this.generatedComponentManager == null) {
            synchronized (this.lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new Dc.f_2(this);
                }
            }
        }
        return this.generatedComponentManager.e();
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
