/*
 * Base class for several Hilt-injected activities; it lazily builds one ActivityComponentManager
 * and routes view-model creation through Hilt's factory. The constructor's variant picks the
 * concrete activity it casts itself to and the members injector it registers as a
 * context-available listener, so injection runs once the activity has a context. When the
 * application is itself a component manager, onCreate fetches the saved-state handle holder and,
 * if it is invalid, seeds it with default creation extras. onDestroy clears that holder.
 */
package app.claim;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.navigation4.BaseNavigationActivity;

import app.support.HiltViewModelFactoryKt;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.callbacks.ActivityMembersInjector;


import au.com.valdevan.features.benefits.ui.benefitDetail.BenefitDetailActivity;
import au.com.valdevan.features.card.ui.NewOrderCardActivity;
import au.com.valdevan.features.claims.ClaimActivity;
import au.com.valdevan.features.claims.submitV3.ui.ClaimSubmissionActivity;
import au.com.valdevan.features.feed.FeedModalCardActivity;
import au.com.valdevan.features.main.MainActivity;

public abstract class ComponentActivityBase extends BaseNavigationActivity implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Null until onCreate runs under a component-managing application; onDestroy allows for that.
     */
    public SavedStateHandleHolder stateHolder;

    /**
     * Volatile, so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Picks the injector in the constructor and the creation path in getComponentManager, where 3
     * and 4 use separate helpers.
     */
    public final int variant;

    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object componentLock;

    public boolean injected;

    // Each variant registers the members injector of its concrete activity.
    public ComponentActivityBase(int i) {
        this.variant = i;
        // Each case casts this to a concrete activity, so a subclass must pass the variant that
        // matches its own class or construction throws ClassCastException; any variant outside 1
        // to 5 is treated as ClaimActivity.
        switch (i) {
            case 1:
                this.componentLock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ActivityMembersInjector((ClaimSubmissionActivity) this, 10));
                return;
            case 2:
                this.componentLock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ActivityMembersInjector((FeedModalCardActivity) this, 27));
                return;
            case 3:
                this.componentLock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new app.inject.ActivityMembersInjector((BenefitDetailActivity) this, 7));
                return;
            case 4:
                this.componentLock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new app.inject.ActivityMembersInjector((NewOrderCardActivity) this, 10));
                return;
            case 5:
                this.componentLock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new app.inject.ActivityMembersInjector((MainActivity) this, 11));
                return;
            default:
                this.componentLock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ActivityMembersInjector((ClaimActivity) this, 1));
                return;
        }
    }

    /**
     * Double-checked lazy creation: the unlocked read skips locking once the manager exists, and
     * the second read under the lock stops two threads from each creating one.
     */
    private final ActivityComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager lazyComponentManagerFallback() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Variants 3 and 4 go through helpers and every other variant runs the same check inline; all
     * three paths build the manager the same way and at most once.
     */
    public final ActivityComponentManager getComponentManager() {
        switch (this.variant) {
            case 3:
                return lazyComponentManager();
            case 4:
                return lazyComponentManagerFallback();
            default:
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return this.componentManager;
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory in Hilt's activity factory, which receives it
        // alongside this activity.
        return HiltViewModelFactoryKt.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped when the application is not a component manager, which leaves stateHolder null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            this.stateHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default view-model creation extras.
            if (this.stateHolder.isInvalid()) {
                this.stateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers activities whose onCreate skipped fetching the holder.
        SavedStateHandleHolder viewModelExtrasHolder = this.stateHolder;
        if (viewModelExtrasHolder != null) {
            viewModelExtrasHolder.clear();
        }
    }
}
