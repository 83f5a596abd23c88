/*
 * Hilt base for the direct-debit result Compose fragment, following the pattern of
 * InjectableFragment: a wrapped context, a lazily built component and a one-time injection step on
 * attach. Injection here only fetches the component and casts it to
 * W5.DirectDebitResultFragmentInjector, so the first attach is what forces the component to be
 * built. Both onAttach overloads call initContextWrapper before touching the component.
 */
package app.payments;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.navigation2.ComposeFragment;
import app.support.HiltViewModelFactoryKt;
import app.support.WindowUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.valdevan.features.payments.ui.directDebit.result.DirectDebitResultFragment;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class DirectDebitResultBaseFragment extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Can only become true inside initContextWrapper. getContext uses it to decide whether to
     * return that wrapper once the fragment has no base context.
     */
    public boolean contextAvailable;
    public FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContextWrapper2 = this.contextWrapper;
        boolean z = true;
        // A retained fragment reattached to a new activity still has a wrapper leading to the old
        // one, so z turns false and checkArgument throws.
        if (componentContextWrapper2 != null && FragmentComponentManager.findActivity(componentContextWrapper2) != activity) {
            z = false;
        }
        dagger.hilt.internal.Preconditions.checkArgument(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both overloads can run for one attach, so this flag keeps the block to a single run.
        if (!this.injected) {
            this.injected = true;
            W5.DirectDebitResultFragmentInjector injector = (W5.DirectDebitResultFragmentInjector) generatedComponent();
            DirectDebitResultFragment directDebitResultFragment = (DirectDebitResultFragment) this;
            // Nothing to inject; only the component is checked for null
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            W5.DirectDebitResultFragmentInjector injector = (W5.DirectDebitResultFragmentInjector) generatedComponent();
            DirectDebitResultFragment directDebitResultFragment = (DirectDebitResultFragment) this;
            // Nothing to inject; only the component is checked for null
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context lets views inflated by this fragment resolve the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The unlocked first check is the fast path once the volatile field is set; the locked
        // second check keeps the manager unique.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework default factory, so view models of this fragment are created through
        // createViewModelFactory.
        return HiltViewModelFactoryKt.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Runs once; later calls keep the first wrapper even if the base context changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = WindowUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no base context, null is returned unless contextAvailable was set true when the
        // wrapper was made; in that case the earlier wrapper is returned.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
