/*
 * Base class that connects a fragment to a Hilt component. It wraps the host context in a context
 * wrapper that carries the component, and builds the fragment component lazily under a lock. It
 * also routes the default view-model factory and the layout inflater through Hilt. Both onAttach
 * overloads create the wrapper and then request the component, guarded by injectedFlag.
 */
package au.com.valdevan.features.mycover.studentextension;

import app.navigation2.ComposeFragment;

import C8.b4_2;
import C8.r3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

/**
 * Hilt base class for {@link ExtendCoverFragment}.
 */
public abstract class HiltExtendCoverFragment extends ComposeFragment
    implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Context wrapper that carries the Hilt component for this fragment.
   */
  public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;

  /**
   * Set from C8.q_2.b when the wrapper is created; getContext uses it to decide whether to return
   * null.
   */
  public boolean injected;

  /**
   * Lazily created component manager, guarded by {@link #componentLock}.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerGenerator;

  public final Object componentLock = new Object();

  /**
   * Guards the component request so it happens once per instance, even if both onAttach overloads
   * run.
   */
  public boolean injectedFlag = false;

  /**
   * Creates the component context wrapper on first use.
   */
  public final void inject() {
    // The wrapper is built once; later calls keep the first one even if the base context changes.
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
      this.injected = C8.q_2.b(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read avoids taking the lock once the manager exists,
    // and the second check stops two threads from each creating one.
    if (componentManagerGenerator == null) {
      Object lock;
      lock = this.componentLock;
      synchronized (lock) {
        if (componentManagerGenerator == null) {
          componentManagerGenerator = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManagerGenerator.generatedComponent();
  }

  @Override
  public final Factory getDefaultViewModelProviderFactory() {
    return r3_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
    // Requires either no wrapper yet, or one whose dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity value is this same activity.
    b4_2.b(componentManager == null
        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    inject();
    if (!injectedFlag) {
      injectedFlag = true;
      ExtendCoverFragmentComponent component = (ExtendCoverFragmentComponent) generatedComponent();
      ExtendCoverFragment fragment = (ExtendCoverFragment) this;
      component.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    if (!injectedFlag) {
      injectedFlag = true;
      ExtendCoverFragmentComponent component = (ExtendCoverFragmentComponent) generatedComponent();
      ExtendCoverFragment fragment = (ExtendCoverFragment) this;
      component.getClass();
    }
  }

  @Override
  public final Context getContext() {
    // Returns null when there is no base context and injected is false. Otherwise it returns the
    // wrapper, creating it first if needed.
    if (super.getContext() == null && !injected) {
      return null;
    }
    inject();
    return componentManager;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a component wrapper lets views inflated through it reach this
    // fragment's Hilt component.
    return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
