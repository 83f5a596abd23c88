/*
 * Gives MemberDetailFragment its Hilt wiring: a lazily built component manager, a context wrapper,
 * a wrapped inflater and a one-time field injection. Both onAttach overloads set up the wrapper
 * before injecting, and injection reaches the component through generatedComponent. getContext and
 * onGetLayoutInflater hand out the wrapper, so inflated views and view models resolve through the
 * fragment's component.
 */
package app.memberdetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.support.HiltViewModelFactoryKt;
import app.support.WindowUtils;
import app.navigation2.ComposeFragment;
import app.benefits.header.AnalyticsTracker;
import app.di.AppComponentImpl;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import au.com.valdevan.features.memberdetail.ui.detail.MemberDetailFragment;

/**
 * Hilt base of MemberDetailFragment: wraps the fragment's context and injects its analytics once,
 * on first attach. The cast during injection means the instance must be a MemberDetailFragment.
 */
public abstract class BaseMemberDetailFragment extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {
   public FragmentContextWrapper componentContext;
   public boolean hasHiltContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper currentContext = this.componentContext;
      // Re-attaching is accepted only when the stored wrapper belongs to this same activity;
      // attaching to a different activity fails this check.
      dagger.hilt.internal.Preconditions.checkArgument(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.injectIfNeeded();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.injectIfNeeded();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Each inflater is cloned onto a new wrapper, so views it inflates see the Hilt fragment
      // context.
      return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: because componentManager is volatile, the unlocked read sees a
      // fully built manager, and only one is created.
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
      return HiltViewModelFactoryKt.createFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initializeComponentContext() {
      // Runs once, so later attaches reuse the first wrapper.
      if (this.componentContext == null) {
         this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // When true, getContext keeps returning the wrapper even after the base context is gone.
         this.hasHiltContext = WindowUtils.isFragmentContextFixDisabled(super.getContext());
      }
   }

   public final void injectIfNeeded() {
      if (!this.injected) {
         // Set before resolving, so a failed injection is not retried on a later attach.
         this.injected = true;
         AppComponentImpl component = (AppComponentImpl) this.generatedComponent();
         ((MemberDetailFragment) this).analytics = (AnalyticsTracker) component.appComponent.analyticsTrackerProvider.get();
      }
   }

   @Override
   public final Context getContext() {
      // Before attach, or after detach with hasHiltContext false, there is no context to wrap.
      if (super.getContext() == null && !this.hasHiltContext) {
         return null;
      }
      // Builds the wrapper when getContext runs inside super.onAttach, before onAttach's own call.
      this.initializeComponentContext();
      return this.componentContext;
   }
}
