/*
 * Hilt base for AdditionalDocumentFragment whose members share one lazily built context wrapper
 * and one lazily built component manager. initComponentManager creates the wrapper from the host
 * context the first time onAttach or getContext needs it, and generatedComponent creates the
 * manager under componentManagerLock. The injected flag lets the component step run only on the
 * first attach, whichever onAttach overload comes first.
 */
package app.claim;

import C8.b4_2;
import C8.r3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.SubLevelFragment;

import au.com.valdevan.features.claims.AdditionalDocumentFragment;

/**
 * Wraps the context and layout inflater with dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper, and runs the component step once per
 * instance.
 */
public abstract class HiltAdditionalDocumentFragment extends SubLevelFragment implements dagger.hilt.internal.GeneratedComponentManager {
	/**
	 * Null until initComponentManager first runs, which assigns it only while it is null.
	 */
	public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
	/**
	 * Result of C8.q_2.b on the super context, taken when the wrapper is built; getContext reads
	 * it.
	 */
	public boolean hasBaseContext;
	/**
	 * Volatile so the lock-free null check in generatedComponent sees a fully constructed manager.
	 */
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
		// The check holds on the first attach, when no wrapper exists, and later only if the
		// wrapper still wraps this same activity.
		b4_2.b(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initComponentManager();
		// Set before the component call, so even a failing call is not retried on the next attach.
		if (!injected) {
			injected = true;
			AdditionalDocumentFragment_GeneratedInjector component = (AdditionalDocumentFragment_GeneratedInjector) generatedComponent();
			AdditionalDocumentFragment fragment = (AdditionalDocumentFragment) this;
			// The cast on generatedComponent() enforces the component's type, and getClass() fails on a null
			// component.
			component.getClass();
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initComponentManager();
		if (!injected) {
			injected = true;
			AdditionalDocumentFragment_GeneratedInjector component = (AdditionalDocumentFragment_GeneratedInjector) generatedComponent();
			AdditionalDocumentFragment fragment = (AdditionalDocumentFragment) this;
			component.getClass();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// Each call wraps the parent inflater anew; the wrapper kept in componentManager is not
		// used here.
		return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		if (generatedComponentManager == null) {
			Object lock;
			lock = componentManagerLock;
			synchronized (lock) {
				// Re-checked inside the lock so two threads racing past the first test create only
				// one manager.
				if (generatedComponentManager == null) {
					generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
				}
			}
		}
		return generatedComponentManager.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// The inherited factory goes through r3_2.b together with this fragment.
		return r3_2.b(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Context getContext() {
		// Returns null only when there is no host context and no base context was recorded;
		// otherwise the wrapper is built if needed.
		if (super.getContext() == null && !hasBaseContext) {
			return null;
		}
		initComponentManager();
		return componentManager;
	}
}
