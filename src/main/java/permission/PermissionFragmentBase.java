/*
 * Ties the claim submission's permission screen to Hilt's fragment component and gives it its
 * navigation handler. On first attach it wraps the host context, builds the component manager
 * lazily under a lock, and writes the activity component's GlobalNavigationHandler into the
 * fragment's permissionManager field. getContext and onGetLayoutInflater hand out the wrapped
 * context, and the default view model factory is passed through
 * HiltViewModelFactoryKt.createFactory.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.support.HiltViewModelFactoryKt;
import app.support.WindowUtils;
import app.navigation2.ComposeFragment;
import app.navigation4.GlobalNavigationHandler;
import app.di.AppComponentImpl;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import au.com.valdevan.features.claims.submitV3.permission.PermissionFragment;

/**
 * Hilt base of the claim submission's PermissionFragment: wraps the fragment's context and injects
 * once on first attach. The cast during injection means the instance must be a PermissionFragment.
 */
public abstract class PermissionFragmentBase extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager {
   /**
    * Null until the first attach or getContext call; the same-activity check reads it.
    */
   public FragmentContextWrapper componentContext;
   /**
    * Holds WindowUtils.isFragmentContextFixDisabled for the context at first wrap; getContext
    * reads it to decide whether to return null.
    */
   public boolean hasHiltContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before the lookup, so injection runs at most once per instance.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper currentContext = this.componentContext;
      boolean sameActivity = false;
      if (currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity) {
         sameActivity = true;
      }

      // A wrapper left from an earlier attach must belong to this activity; otherwise
      // checkArgument fails with this message.
      dagger.hilt.internal.Preconditions.checkArgument(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.injectIfNeeded();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      // Whichever overload runs first does the work; the null check and the injected flag make the
      // other's calls no-ops.
      this.injectIfNeeded();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through the clone get the wrapped context and so can reach the fragment's
      // component.
      return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked lazy creation of the component manager
      if (this.componentManager == null) {
         // The outer null test skips locking once the manager exists, and the inner test under the
         // lock keeps two threads from each building one.
         Object lock = this.componentLock;
         synchronized(lock) {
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
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.hasHiltContext = WindowUtils.isFragmentContextFixDisabled(super.getContext());
      }

   }

   /**
    * The handler comes from the activity component that the fragment component holds, not from the
    * fragment component's own providers.
    */
   public final void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         // The component must be an AppComponentImpl, or a ClassCastException ends the attach
         // before the handler is set.
         AppComponentImpl injector = (AppComponentImpl) this.generatedComponent();
         ((PermissionFragment)this).permissionManager = (GlobalNavigationHandler) injector.activityComponent.globalNavigationHandlerProvider.get();
      }

   }

   @Override
   public final Context getContext() {
      // Example: with no platform context and the flag false, this returns null; with the flag
      // true, the wrapper is built here and returned.
      if (super.getContext() == null && !this.hasHiltContext) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }
}
