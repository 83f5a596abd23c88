/*
 * Wires DirectDebitPaymentActivity into dependency injection. The constructor queues member
 * injection for when the context becomes available. componentManager makes a single
 * ActivityComponentManager on first demand, and both generatedComponent and the default ViewModel
 * factory go through it. When the application is itself a component manager, onCreate takes the
 * SavedStateHandleHolder and gives it extras if it has none, and onDestroy clears it.
 */
package au.com.valdevan.features.payments.ui.v1;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.callbacks.ActivityMembersInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Injection base of DirectDebitPaymentActivity in Hilt's generated form: it registers the members injector (kind 21)
 * and builds the activity's component lazily.
 */
public abstract class Hilt_DirectDebitPaymentActivity extends app.navigation4.BaseNavigationActivity implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Set only in onCreate, and stays null when the application is not a component manager, which
     * onDestroy checks.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * volatile lets the unlocked check in componentManager see a fully published manager once
     * another thread has set it.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Guards creation of the component manager in componentManager().
     */
    public final Object componentManagerLock = new Object();

    public Hilt_DirectDebitPaymentActivity() {
        super();
        // The cast requires every instance to be a DirectDebitPaymentActivity, and any other
        // subclass would throw ClassCastException here.
        addOnContextAvailableListener(new ActivityMembersInjector((DirectDebitPaymentActivity) this, 21));
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Rechecked under the lock so two threads that both saw null create only one
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so view models registered with the component are built by
        // it, while others fall back to the inherited factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without a component-manager application no holder is taken, and savedStateHandleHolder
        // stays null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder is given this activity's default creation extras, and a valid
            // one keeps what it has.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers runs where onCreate never took a holder.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
