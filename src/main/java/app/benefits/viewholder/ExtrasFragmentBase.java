/*
 * Hooks a fragment into its Hilt fragment component when it attaches. Either onAttach overload
 * first wraps the base context (ensureContext), then fills navigator from the singleton
 * component's provider (injectOnce). getContext and onGetLayoutInflater hand out that wrapper
 * instead of the raw context. The component manager is created on the first generatedComponent
 * call, and injection and later lookups share it.
 */
package app.benefits.viewholder;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.support.WindowUtils;
import app.support.HiltViewModelFactoryKt;

import app.navigation2.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponentImpl;
import feedback.UsabillaLauncher;

/**
 * Hilt base of ExtrasFragment (@AndroidEntryPoint; none in the first commit), in the form of its neighbours
 * (app.claim.FragmentComponentBase): the fragment component's context, Hilt's view-model factory (CoverViewModel),
 * and the fragment's one @Inject field, navigator, from the component's UsabillaLauncher binding.
 */
public abstract class ExtrasFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {

    public FragmentContextWrapper contextWrapper;

    /**
     * Read from the base context when the wrapper is built. When true, getContext keeps returning
     * the wrapper even after the fragment has lost its own context.
     */
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = WindowUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (this.injected) {
            return;
        }
        // Set before the lookup, so any number of onAttach calls inject navigator at most once.
        this.injected = true;
        ((ExtrasFragment) this).navigator = (UsabillaLauncher) ((AppComponentImpl) generatedComponent()).singletonComponent.usabillaLauncherProvider.get();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is allowed only to the activity the existing wrapper was made for.
        // Another activity fails the check with IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get a wrapper context, so they can reach the fragment's
        // component.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once the volatile field is set, callers skip the lock, and the
        // recheck inside the lock stops racing threads from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactoryKt.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }
}
