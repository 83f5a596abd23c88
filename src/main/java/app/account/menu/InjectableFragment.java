/*
 * Wires Hilt injection by hand for AccountFragment; only AccountFragment can extend it, because
 * injection casts this to that type. Either onAttach overload lazily wraps the attached context in
 * a component-manager ContextWrapper, then injects the fragment's fields once. The values come
 * from the activity and app components reached through generatedComponent. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and view models are built through Hilt's fragment
 * factory.
 */
package app.account.menu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.benefits.header.AnalyticsTracker;
import app.benefits.header.NavigationHandler;
import app.benefits.header.PendingRequests;
import app.config.AnalyticsFieldsReader;
import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.AppComponentImpl;
import feedback.UsabillaLauncher;
import app.navigation2.TopLevelFragment;
import app.navigation5.Navigator;
import app.pririmex.PririmexComponents;
import app.pririmex.PririmexInitializer;

import au.com.valdevan.features.account.ui.AccountFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
public abstract class InjectableFragment extends TopLevelFragment implements GeneratedComponentManager {
	/**
	 * Null until the first ensureComponentManager call; after that it is kept for the fragment's
	 * lifetime.
	 */
	public ContextWrapper viewComponentManager;
	/**
	 * Holds isFragmentGetContextFixDisabled for the first attached context. When it is true,
	 * getContext keeps returning the wrapper after super.getContext() turns null.
	 */
	public boolean contextFixApplied;
	/**
	 * Volatile so the unlocked first check in generatedComponent sees a fully built manager.
	 */
	public volatile FragmentComponentManager fragmentComponentManager;
	public final Object componentLock = new Object();
	/**
	 * Stops a second onAttach from reassigning the injected fields.
	 */
	public boolean injected = false;

	public final void ensureComponentManager() {
		if (viewComponentManager == null) {
			Context context = super.getContext();
			this.viewComponentManager = FragmentComponentManager.createContextWrapper(context, this);
			this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	public final void injectFragmentIfNeeded() {
		if (!this.injected) {
			// The flag is set before injection starts, so a later attach skips injection even if
			// this attempt throws partway.
			this.injected = true;
			AccountFragmentEntryPoint entryPoint = (AccountFragmentEntryPoint) generatedComponent();

			AccountFragment fragment = (AccountFragment) this;
			// The entry point is cast to the concrete AppComponentImpl to reach its activity and
			// app components directly.
			AppComponentImpl fragmentComponent = (AppComponentImpl) entryPoint;
			ActivityComponent activityComponent = fragmentComponent.activityComponent;
			fragment.feedbackProvider = (UsabillaLauncher) activityComponent.usabillaLauncherProvider.get();
			fragment.authFlowScreenNavigator = (Navigator) activityComponent.authFlowNavigator.get();
			fragment.accountNavigationHandler = (HomeNavigator) activityComponent.accountNavigationHandler.get();
			fragment.webLinkNavigationHandler = (NavigationHandler) activityComponent.navigationHandler.get();
			AppComponent appComponent = fragmentComponent.appComponent;
			// accountAnalytics is assembled here from four app component providers, not fetched as
			// a single binding.
			fragment.accountAnalytics = new PririmexComponents((PririmexInitializer) appComponent.pririmexInitializer.get(), (PendingRequests) appComponent.pendingRequests.get(), (AnalyticsTracker) appComponent.analyticsTracker.get(), (AnalyticsFieldsReader) appComponent.analyticsReader.get());
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper viewComponentManager = this.viewComponentManager;
		// Fails when a repeat attach comes from a different activity than the existing wrapper's.
		// The first attach always passes, because the wrapper is still null then.
		dagger.hilt.internal.Preconditions.checkState(viewComponentManager == null || FragmentComponentManager.findActivity(viewComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.ensureComponentManager();
		this.injectFragmentIfNeeded();
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		this.ensureComponentManager();
		this.injectFragmentIfNeeded();
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
		// Clones the inflater around a component-manager wrapper, so views inflated for this
		// fragment get that context instead of the plain one.
		return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the outer check avoids the lock once a manager exists, and the
		// inner check stops two threads from creating two managers.
		if (this.fragmentComponentManager == null) {
			Object lock = this.componentLock;
			synchronized (lock) {
				if (this.fragmentComponentManager == null) {
					this.fragmentComponentManager = new FragmentComponentManager(this);
				}
			}
		}
		return this.fragmentComponentManager.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the superclass's default factory in Hilt's fragment factory.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Context getContext() {
		// After detach this returns null unless the flag is true. Otherwise it makes sure the
		// wrapper exists and returns it in place of the raw context.
		if (super.getContext() == null && !this.contextFixApplied) {
			return null;
		}
		this.ensureComponentManager();
		return this.viewComponentManager;
	}
}
