/*
 * Base fragment that gives its subclass a Hilt component context and injects its members. On
 * attach, initComponentContext wraps the host context once, and then inject runs a single time,
 * getting the component through generatedComponent and setting dependencies on the fragment as a
 * MemberNibCardFragment. getContext and onGetLayoutInflater hand out the wrapped context, and the
 * default ViewModel factory is routed through r3_2.b.
 */
package app.card;

import C8.b4_2;
import C8.q_2;
import C8.r3_2;

import app.account.menu.HomeNavigator;

import app.navigation2.SubLevelFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.valdevan.features.priterix.landing.ui.MemberNibCardFragment;

import app.di.AppComponentImpl;
import app.di.ActivityComponent;

import app.navigation4.GlobalNavigationHandler;

import app.benefits.header.NavigationHandler;

public abstract class MemberCardFragmentBase extends SubLevelFragment implements dagger.hilt.internal.GeneratedComponentManager {

	public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;

	public boolean componentContextInjected;

	/**
	 * Volatile so that a manager published under componentManagerLock in generatedComponent is
	 * seen fully built by other threads.
	 */
	public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

	public final Object componentManagerLock = new Object();

	public boolean injected = false;

	/**
	 * Builds the wrapper only on the first call and keeps it afterwards, which onAttach(Activity)
	 * relies on when it compares activities.
	 */
	public final void initComponentContext() {
		if (this.componentManager == null) {
			Context context = super.getContext();
			this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
			this.componentContextInjected = q_2.b(super.getContext());
		}
	}

	public final void inject() {
		// Both onAttach overloads call this, so the flag keeps injection to once per instance.
		if (!this.injected) {
			this.injected = true;
			MemberNibCardFragment_GeneratedInjector injector = (MemberNibCardFragment_GeneratedInjector) generatedComponent();
			// The cast assumes the concrete subclass is MemberNibCardFragment; any other subclass
			// throws ClassCastException here.
			MemberNibCardFragment memberNibCardFragment = (MemberNibCardFragment) this;
			AppComponentImpl appComponentImpl = (AppComponentImpl) injector;
			ActivityComponent activityComponent = appComponentImpl.activityComponent;
			memberNibCardFragment.analyticsTracker = (HomeNavigator)activityComponent.claimsRepository.get();
			GlobalNavigationHandler globalNavigationHandler = (GlobalNavigationHandler)activityComponent.resourceProvider.get();
			memberNibCardFragment.navigationHelper = (NavigationHandler)activityComponent.preferencesStore.get();
		}	
	}

	@Override
  public final void onAttach(Activity activity) {
	super.onAttach(activity);
	dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContextWrapper = this.componentManager;
	boolean sameContext = false;
	// True on a first attach, when no wrapper exists yet, or when the existing wrapper belongs to
	// the same activity; re-attaching to a different activity gives false.
	if (componentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContextWrapper) == activity) {
		sameContext = true;
	}
	b4_2.b(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
	initComponentContext();
	inject();
  }

  @Override
  public final void onAttach(Context context) {
	super.onAttach(context);
	initComponentContext();
	inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
	LayoutInflater injectorAware = super.onGetLayoutInflater(bundle);
	return injectorAware.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(injectorAware, this));
  }

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the unlocked check skips the lock once the manager exists, and
		// the locked check stops two threads from each creating one.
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
		// Returns null only while the fragment has no host context and the flag set in
		// initComponentContext is false; otherwise it returns the wrapper, building it if needed.
		if (super.getContext() == null && !this.componentContextInjected) {
			return null;
		} else {
			initComponentContext();
			return this.componentManager;
		}
	}
}
