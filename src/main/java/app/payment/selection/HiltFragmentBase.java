/*
 * Gives DirectDebitSelectionFragment Hilt injection. On attach, it wraps the fragment context in a
 * FragmentComponentManager context wrapper and fills the fragment's navigator and selectionAdapter
 * from the generated component. The component manager is created lazily and only once. getContext
 * and the layout inflater both hand out the wrapped context, and the default ViewModel factory
 * goes through r3_2.b. Both onAttach overloads create the wrapper before injecting.
 */
package app.payment.selection;

import app.navigation2.ComposeFragment;
import app.di.AppComponentImpl;

import C8.b4_2;
import C8.r3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import au.com.valdevan.features.payments.ui.directDebit.selection.DirectDebitSelectionFragment;

public abstract class HiltFragmentBase extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {
	/**
	 * Volatile so that the unlocked first null check in generatedComponent sees a manager
	 * published by another thread.
	 */
	public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
		// The condition passed here holds only when no wrapper exists yet or the existing wrapper
		// belongs to this same activity.
		b4_2.b(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		injectFragment();
	}

	@Override
	public final void onAttach(Context context) {
		// androidx's onAttach(Context) also calls onAttach(Activity) when the host is an activity,
		// so both overloads can run for one attach. The null check and the injected flag keep the
		// work to a single pass.
		super.onAttach(context);
		initializeComponentContext();
		injectFragment();
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
		return parentInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(parentInflater, this));
	}

	@Override
	public final Object generatedComponent() {
		if (this.generatedComponent == null) {
			Object lock = this.componentLock;
			synchronized (lock) {
				if (this.generatedComponent == null) {
					this.generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
				}
			}
		}
		return this.generatedComponent.generatedComponent();
	}

	@Override
	public final Factory getDefaultViewModelProviderFactory() {
		Factory defaultFactory = super.getDefaultViewModelProviderFactory();
		return r3_2.b(this, defaultFactory);
	}

	public final void initializeComponentContext() {
		dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContextWrapper = this.componentManager;
		if (componentContextWrapper == null) {
			Context originalContext = super.getContext();
			boolean isHiltWrapper = C8.q_2.b(super.getContext());
			this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(originalContext, this);
			// Records the C8.q_2.b result for the original context. getContext uses it to choose
			// between returning null and returning the wrapper.
			this.contextInjected = isHiltWrapper;
		}
	}

	public final void injectFragment() {
		// Injection happens at most once per instance, even across repeated attaches.
		if (!this.injected) {
			this.injected = true;

			Y5.DirectDebitSelectionFragmentInjector component = (Y5.DirectDebitSelectionFragmentInjector) generatedComponent();
			// This cast means the base works only as DirectDebitSelectionFragment's superclass.
			// Any other subclass throws ClassCastException here.
			DirectDebitSelectionFragment fragment = (DirectDebitSelectionFragment) this;
			AppComponentImpl impl = (AppComponentImpl)component;

			fragment.navigator = impl.scope.activityTracker();
			fragment.selectionAdapter = (PaymentSelectionAdapter) impl.provider10.get();
		}
	}

	public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
	public boolean contextInjected;

	@Override
	public final Context getContext() {
		// With no host context and no recorded flag, it returns null. Otherwise it returns the
		// lazily created wrapper rather than the raw context.
		if (super.getContext() == null && !this.contextInjected) {
			return null;
		} else {
			initializeComponentContext();
			return this.componentManager;
		}
	}
}
