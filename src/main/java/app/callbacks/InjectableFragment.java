/*
 * Gives a ComposeFragment Hilt-style dependency injection. The host context is wrapped in a
 * FragmentContextWrapper, a FragmentComponentManager is created lazily under a lock, and a
 * view-model factory is read once from the app component's scope. Both onAttach overloads build
 * the wrapper before injecting. getContext and onGetLayoutInflater hand out that wrapper, so
 * callers and inflated views see it rather than the raw context, and
 * getDefaultViewModelProviderFactory layers Hilt's factory over the inherited one.
 */
package app.callbacks;

import app.di.AppComponentImpl;
import app.navigation2.ComposeFragment;
import app.support.HiltViewModelFactoryKt;
import app.support.WindowUtils;
import app.claims.ui.ScanFlowLauncher;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import au.com.valdevan.features.claims.submitV3.review.ClaimReviewFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFragment extends ComposeFragment implements GeneratedComponentManager {
   /**
    * Built by ensureComponentManager. It is null until the first attach or the first getContext
    * call that reaches it, and it is the context that getContext returns.
    */
   public ViewComponentManager.FragmentContextWrapper componentManager;
   /**
    * Taken from WindowUtils.isFragmentContextFixDisabled. When true, getContext keeps returning
    * the wrapper even after the base context has become null.
    */
   public boolean contextInjected;
   /**
    * Marked volatile so the unlocked first check in generatedComponent sees a fully constructed
    * manager.
    */
   public volatile FragmentComponentManager component;
   /**
    * Dedicated lock object, so the synchronisation in generatedComponent does not contend with
    * other locks on the fragment.
    */
   public final Object componentLock;
   public boolean injected;

   public InjectableFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

   /**
    * Idempotent: only the first call, made while the field is null, creates the wrapper and reads
    * the flag.
    */
   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
         // super.getContext() is used because this class's getContext override would return the
         // wrapper instead.
         this.contextInjected = WindowUtils.isFragmentContextFixDisabled(super.getContext());
      }
   }

   // Injects the fragment's dependencies only once
   public final void injectIfNeeded() {
      // The flag is set before the component lookup, so a lookup that throws does not cause a
      // retry on the next attach.
      if (!this.injected) {
         this.injected = true;
         // The component is cast to the injector type. Its scope's provider then supplies the
         // factory that is stored on the fragment.
         DateRangeValidatorCreator injector = (DateRangeValidatorCreator) this.generatedComponent();
         ((ClaimReviewFragment) this).viewModelFactory = (ScanFlowLauncher) ((AppComponentImpl) injector).scope.viewModelFactoryProvider.get();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper manager = this.componentManager;
      // On the first attach the manager is null and the check passes. A later attach passes only
      // if the wrapper's activity is the same one, and otherwise throws IllegalStateException with
      // this message.
      dagger.hilt.internal.Preconditions.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // Both onAttach overloads run the same two steps in the same order. Whichever one the
      // framework calls, the wrapper exists before injection.
      this.ensureComponentManager();
      this.injectIfNeeded();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      this.injectIfNeeded();
   }

   @Override
   public final Context getContext() {
      // While detached, the result is null unless the fix-disabled flag is set. In that case the
      // existing or newly built wrapper is returned.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      } else {
         this.ensureComponentManager();
         return this.componentManager;
      }
   }

   @Override
   public final Factory getDefaultViewModelProviderFactory() {
      // The inherited factory is passed in so the Hilt factory can delegate to it.
      return HiltViewModelFactoryKt.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the outer check avoids taking the lock once the manager exists,
      // and the inner check stops two threads from both creating one.
      if (this.component == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.component == null) {
               this.component = new FragmentComponentManager(this);
            }
         }
      }

      // Each call delegates to the single cached manager, so repeated calls go to the same
      // FragmentComponentManager.
      return this.component.generatedComponent();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The cloned inflater carries a wrapped context, so views inflated for this fragment resolve
      // their context through the fragment wrapper.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
