/*
 * Hilt base for CheckCreditPaymentFragment built around two lazily created pieces: a context
 * wrapper made by initComponentManager from the host context, and a component manager made once by
 * generatedComponent. Both onAttach overloads build the wrapper before the component step, and
 * getContext hands out that same wrapper. The injected flag limits the component step to the first
 * attach.
 */
package app.claim;

import C8.b4_2;
import C8.r3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.BaseFragment;

import au.com.valdevan.features.claims.CheckCreditPaymentFragment;

/**
 * Wraps the context and inflater with dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper and runs the component step once for this fragment.
 */
public abstract class HiltCheckCreditPaymentFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
	/**
	 * Created only while null, so the first host context seen decides which context it wraps.
	 */
	public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
	/**
	 * Lets getContext keep answering with the wrapper when super.getContext() returns null.
	 */
	public boolean hasBaseContext;
	public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
	public final Object componentManagerLock = new Object();
	public boolean injected = false;

	public final void initComponentManager() {
		if (componentManager == null) {
			Context context = super.getContext();
			componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
			hasBaseContext = C8.q_2.b(super.getContext());
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
		// The condition given to b4_2.b is false only when an existing wrapper's activity differs
		// from the attaching one, which is the retained-fragment case the message names.
		b4_2.b(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initComponentManager();
		if (!injected) {
			// Set before the component call, so a failing call is not retried on a later attach.
			injected = true;
			CheckCreditPaymentFragment_GeneratedInjector component = (CheckCreditPaymentFragment_GeneratedInjector) generatedComponent();
			CheckCreditPaymentFragment fragment = (CheckCreditPaymentFragment) this;
			component.getClass();
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// This overload does no activity comparison; it only builds the wrapper and runs the
		// component step.
		initComponentManager();
		// Shares the injected flag with the Activity overload, so the step runs on whichever
		// attach comes first.
		if (!injected) {
			injected = true;
			CheckCreditPaymentFragment_GeneratedInjector component = (CheckCreditPaymentFragment_GeneratedInjector) generatedComponent();
			CheckCreditPaymentFragment fragment = (CheckCreditPaymentFragment) this;
			// The cast fails fast if generatedComponent() returns another type, and getClass() fails on null.
			component.getClass();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// Each call clones the inflater around a fresh dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper, so inflated views resolve through
		// the wrapper.
		return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		if (generatedComponentManager == null) {
			Object lock;
			lock = componentManagerLock;
			// A second null test under the lock keeps concurrent first calls from building two
			// managers.
			synchronized (lock) {
				if (generatedComponentManager == null) {
					generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
				}
			}
		}
		return generatedComponentManager.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Passes this fragment and the inherited factory to r3_2.b and returns its result.
		return r3_2.b(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Context getContext() {
		// Null is returned only when neither a host context nor a recorded base context exists.
		if (super.getContext() == null && !hasBaseContext) {
			return null;
		}
		initComponentManager();
		return componentManager;
	}
}
