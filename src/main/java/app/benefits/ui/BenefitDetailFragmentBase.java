/*
 * Gives a Hilt fragment its dependency component and a wrapped context. The first onAttach builds
 * the context wrapper through inject and fetches the component once. After that, getContext, the
 * layout inflater and the view model factory all go through that wrapper or component.
 * generatedComponent creates the FragmentComponentManager lazily and reuses it.
 */
package app.benefits.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.valdevan.features.benefits.ui.benefitDetail.BenefitDetailFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.navigation2.SubLevelFragment;

import app.support.HiltViewModelFactoryKt;
import app.support.WindowUtils;

public abstract class BenefitDetailFragmentBase extends SubLevelFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    public boolean injected;
    public final Object lock = new Object();
    public volatile FragmentComponentManager componentManagerHolder;
    public boolean hasInjected = false;

    /**
     * Creates the wrapper only on the first call, so later calls keep the same wrapper; injected
     * keeps the WindowUtils flag read from the super context at that moment.
     */
    public void inject() {
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = WindowUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity, because a wrapper from an earlier
        // attach must belong to this same activity.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // hasInjected makes the component lookup and casts run only on the first attach, whichever
        // onAttach overload comes first.
        if (!hasInjected) {
            hasInjected = true;
            BenefitDetailFragment_GeneratedInjector injector = (BenefitDetailFragment_GeneratedInjector) generatedComponent();
            BenefitDetailFragment fragment = (BenefitDetailFragment) this;
            injector.getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!hasInjected) {
            hasInjected = true;
            BenefitDetailFragment_GeneratedInjector injector = (BenefitDetailFragment_GeneratedInjector) generatedComponent();
            BenefitDetailFragment fragment = (BenefitDetailFragment) this;
            injector.getClass();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper of itself, so views inflated by this fragment get a
        // context from the component manager.
        return result.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets this first check skip the lock once the manager is set, and the
        // second check inside the lock stops two threads from each creating one.
        if (componentManagerHolder == null) {
            synchronized (lock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerHolder.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactoryKt.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null only when the super context is null and injected is false; otherwise it
        // makes sure the wrapper exists and returns it in place of the plain context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        inject();
        return componentManager;
    }
}
