/*
 * Base fragment that gives its subclass a Hilt component context, with injection written out in
 * each onAttach overload. On attach it wraps the host context once through initComponentContext.
 * Then, once per instance, it gets the component from generatedComponent and casts the fragment to
 * PermissionDeniedFragment, assigning no fields. getContext and onGetLayoutInflater expose the
 * wrapped context, and the default ViewModel factory goes through r3_2.b.
 */
package app.model.panel;

import C8.b4_2;
import C8.q_2;
import C8.r3_2;

import app.navigation2.BaseFragment;
import app.di.AppComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.valdevan.features.permissions.PermissionDeniedFragment;

public abstract class PermissionFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {

	/**
	 * Context wrapper created lazily and never replaced once set, so later attaches compare
	 * against the first activity.
	 */
	public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;

	public boolean componentContextInjected;

	/**
	 * Volatile and guarded by componentManagerLock so that generatedComponent builds exactly one
	 * manager, even under concurrent calls.
	 */
	public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

	public final Object componentManagerLock = new Object();

	/**
	 * Shared by both onAttach overloads so that the injection block runs at most once.
	 */
	public boolean injected = false;

	public final void initComponentContext() {
		if (this.componentManager == null) {
			Context context = super.getContext();
			this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
			this.componentContextInjected = q_2.b(super.getContext());
		}
	}

	@Override
  public final void onAttach(Activity activity) {
	super.onAttach(activity);
	dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContextWrapper = this.componentManager;
	boolean sameContext = false;
	// False only when a wrapper already exists and belongs to a different activity, which happens
	// if the same instance is attached to a new activity.
	if (componentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContextWrapper) == activity) {
		sameContext = true;
	}
	b4_2.b(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
	initComponentContext();
	if (!this.injected) {
		this.injected = true;
		// Both casts must hold: the component must be an AppComponentImpl and the fragment a
		// PermissionDeniedFragment, or a ClassCastException is thrown.
		AppComponentImpl fragmentComponentImpl = (AppComponentImpl) generatedComponent();
		PermissionDeniedFragment permissionDeniedFragment = (PermissionDeniedFragment) this;
		fragmentComponentImpl.getClass();
	}
  }

  @Override
  public final void onAttach(Context context) {
	super.onAttach(context);
	initComponentContext();
	if (!this.injected) {
		this.injected = true;
		AppComponentImpl fragmentComponentImpl = (AppComponentImpl) generatedComponent();
		PermissionDeniedFragment permissionDeniedFragment = (PermissionDeniedFragment) this;
		fragmentComponentImpl.getClass();
	}
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
	LayoutInflater injectorAware = super.onGetLayoutInflater(bundle);
	// Each call clones the parent inflater into a new wrapper built from that inflater and this
	// fragment, so inflated views get a context tied to this fragment.
	return injectorAware.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(injectorAware, this));
  }

	@Override
	public final Object generatedComponent() {
		if (this.generatedComponentManager == null) {
			synchronized (this.componentManagerLock) {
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
		// Returns null only while there is no host context and componentContextInjected is false;
		// otherwise it returns the wrapper, building it on demand.
		if (super.getContext() == null && !this.componentContextInjected) {
			return null;
		} else {
			initComponentContext();
			return this.componentManager;
		}
	}
}
